/*
 * Writes the seconds left until ringExpiresAt into a long state once a second, until the coroutine
 * is cancelled.
 */
package app.support

import androidx.compose.runtime.MutableLongState
import app.call.CallUiState as CallState
import app.ui.DateTimeText
import kotlinx.coroutines.delay

// Refreshes the remaining ring time once per second.
class PeriodicTimeUpdater(
    private val _uiState: CallState,
    private val flow: MutableLongState
) {
    suspend fun run() {
        while (true) {
            flow.longValue = DateTimeText.secondsUntil(_uiState.ringExpiresAt)
            // The delay is where cancellation ends the loop.
            delay(1000L)
        }
    }
}
