/*
 * Accepts a call and starts it in CONNECTING; any failure records an error and ends the call.
 */
package app.call

import app.upload.ApiException
import kotlinx.coroutines.flow.update

suspend fun connectCall(viewModel: CallController, id: String) {
    try {
        val start = callApi { acceptCall(it, id) }
        viewModel.startCall(start, CallState.CONNECTING)
    } catch (e: Exception) {
        // An ApiException shows its own message, anything else a generic one; busy is cleared
        // either way.
        viewModel.stateFlow.update { state ->
            state.copy(
                error = if (e is ApiException) e.message else "Something went wrong. Please try again.",
                busy = false,
            )
        }
        // Passes null because accepting returned no call.
        viewModel.endCall(null)
    }
}
