package app.call

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Runs when the peer joins a video call. The timers are armed by the peer's first video frame;
 * a peer whose camera is off sends none, so after a grace period the timers are armed anyway,
 * as they are at once for an audio call. Built by the Java engine callbacks as
 * `RemoteVideoLambda(manager, uid, null)`.
 */
class RemoteVideoLambda(
    private val manager: CallManager,
    private val uid: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(FIRST_FRAME_GRACE_MS)
        // Nothing to do if the frame came meanwhile, or if this peer has left.
        if (manager.timeoutArmed || manager.stateFlow.value.remoteUid != uid) return
        manager.timeoutArmed = true
        manager.startTimers()
    }

    private companion object {
        const val FIRST_FRAME_GRACE_MS = 5_000L
    }
}
