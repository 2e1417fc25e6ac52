/*
 * Reports call liveness from a coroutine, reading the controller's callId and state on each tick.
 * The socket message and the HTTP fallback carry the same call id, network quality and background
 * flag.
 */
package app.call

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.core.SessionManager
import app.host.ui.HostScreens
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.json.JSONObject
import kotlin.coroutines.coroutineContext

/**
 * Sends a heartbeat every 3 seconds while the call is connecting or active: over the
 * socket when it is connected, otherwise over HTTP.
 */
private suspend fun heartbeatLoop(session: CallController) {
    while (coroutineContext.isActive) {
        // A cleared callId ends the loop for good rather than skipping one tick.
        val id = session.callId ?: return
        val state = session.stateFlow.value
        if (state.phase == CallState.CONNECTING || state.phase == CallState.ACTIVE) {
            // True when ProcessLifecycleOwner reports no started activity in the process.
            val inBackground = !ProcessLifecycleOwner.get().lifecycle.currentState
                .isAtLeast(Lifecycle.State.STARTED)
            val clientContext = SessionManager.requireRealtime()
            val networkQuality = state.networkQuality
            val socket = clientContext.socket
            if (socket?.connected() == true) {
                socket.emit(
                    "call.heartbeat",
                    JSONObject()
                        .put("call_id", id)
                        .put("network_quality", networkQuality)
                        .put("in_background", inBackground),
                )
            } else {
                // HTTP failures are dropped, and the next tick simply tries again.
                runCatching {
                    HostScreens.callApi { sendHeartbeat(state, inBackground, id) }
                }
            }
        }
        // Also waits in other phases, so the loop keeps polling until the call id clears.
        delay(3_000)
    }
}
