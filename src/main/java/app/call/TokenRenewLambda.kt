package app.call

import app.upload.ApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs when the engine warns that the channel token expires soon: asks the server for fresh
 * credentials of the same call (rejoin) and hands the new token to the engine, which stays in the
 * channel. Built by the Java engine callbacks as `TokenRenewLambda(manager, null, callId)`.
 */
class TokenRenewLambda(
    private val manager: CallManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val callId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val start = callApi { rejoinCall(callId) }
            // The call may have ended or changed while the request ran.
            if (manager.callId != callId) return
            manager.engine.rtcEngine?.renewToken(start.agora.token)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException) {
            // As in fetchAndJoin: a call that can no longer be rejoined is over.
            if (e.code == "RECONNECT_WINDOW_EXPIRED" || e.code == "CALL_STATE_INVALID") manager.endCall(null)
        } catch (e: Exception) {
            // Another failure leaves the old token; the engine warns again or drops the channel,
            // and the connection-failed path rejoins.
        }
    }
}
