/*
 * Periodically reloads chat messages while the realtime connection is down, as a fallback for
 * missed live events.
 */
package app.support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import realtime.ClientContext

class HeartbeatLoop(
    private val client: ClientContext,
    private val presenceState: ChatViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(loopScope: CoroutineScope) {
        while (loopScope.isActive) {
            delay(10_000L)
            // Checked after each wait; a connected socket skips the reload.
            if (!client.realtime.isConnected.value) {
                presenceState.loadMessages()
            }
        }
    }
}
