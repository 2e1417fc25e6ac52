/*
 * Posts a rejoin request for the given call id.
 */
package app.call

import com.valvofen.core.api.Api

suspend fun Api.rejoinCall(callId: String) = postCallsByCallIdRejoin(callId)
