package app.call

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

/** Ticks the call timer once a second while the call is active and nobody is reconnecting. */
private suspend fun statsPollingLoop(session: CallController) {
    while (coroutineContext.isActive) {
        val state = session.stateFlow.value
        if (state.phase == CallState.ACTIVE &&
            state.peerReconnectingUntil == null &&
            !state.selfReconnecting
        ) {
            // Timer ticks from the wall clock since the call became active.
            var updated: CallUiState
            // Compare-and-set retries if another writer changed the state meanwhile, keeping their
            // update.
            do {
                val s = session.stateFlow.value
                // For example, activeOffset 40 and 5,500 ms since activeSince gives 45 seconds.
                val secs = (System.currentTimeMillis() - session.activeSince) / 1000 + session.activeOffset
                updated = s.copy(elapsedSeconds = secs)
            } while (!session.stateFlow.compareAndSet(s, updated))
        } else {
            // Frozen during reconnect, remember where it stopped.
            session.activeOffset = session.stateFlow.value.elapsedSeconds
            session.activeSince = System.currentTimeMillis()
        }
        delay(1_000)
    }
}
