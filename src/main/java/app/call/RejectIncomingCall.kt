package app.call

import com.valvofen.core.api.CallDecline
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * The decline button of an incoming call, as the Java call controls launch it after marking the
 * state busy: tells the server, then ends the call here whether or not the server heard it, as
 * cancelAndEndCall does for the caller's side.
 */
class RejectIncomingCall(
    private val manager: CallManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val callId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val declined = try {
            callApi { postCallsByCallIdDecline(CallDecline(), callId) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        manager.endCall(declined)
        // The controls set busy while the decline runs; connectCall clears it the same way.
        manager.stateFlow.update { it.copy(busy = false) }
    }
}
