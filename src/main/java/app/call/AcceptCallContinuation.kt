/*
 * Asks the API to accept the call with this id and returns its CallStart.
 */
package app.call

import com.valvofen.core.api.Api
import com.valvofen.core.api.CallStart

suspend fun acceptCall(api: Api, id: String): CallStart = api.postCallsByCallIdAccept(id)
