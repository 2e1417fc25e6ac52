package app.call

import com.valvofen.core.api.Api
import com.valvofen.core.api.Call
import com.valvofen.core.api.CallJoinEvent

/**
 * Tells the server that this device left the call's channel. The API has no leave endpoint; the
 * call events endpoint takes it as the event "left", the counterpart of "joined". The event names
 * an Agora uid; 0 is the local user in Agora's terms, and the server knows the user from the
 * token.
 */
class LeaveCall(private val callId: String) : suspend (Api) -> Call {
    override suspend fun invoke(api: Api): Call =
        api.postCallsByCallIdEvents(CallJoinEvent("left", 0), callId)
}
