/*
 * Posts a first_remote_frame event with the call time for callId.
 */
package app.call

import com.valvofen.core.api.Api
import com.valvofen.core.api.CallJoinEvent

suspend fun Api.postFirstFrameEvent(callTime: Long, callId: String) =
    postCallsByCallIdEvents(CallJoinEvent("first_remote_frame", callTime), callId)
