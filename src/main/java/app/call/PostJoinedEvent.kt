/*
 * Posts a joined event carrying the call time for callId.
 */
package app.call

import com.valvofen.core.api.Api
import com.valvofen.core.api.CallJoinEvent

suspend fun Api.postJoinedEvent(
    callTime: Long,
    callId: String,
) = postCallsByCallIdEvents(CallJoinEvent("joined", callTime), callId)
