/*
 * Cancels the call on the server, then ends it locally whether cancelling succeeds or fails.
 */
package app.call

suspend fun cancelAndEndCall(viewModel: CallController, id: String) {
    runCatching {
        callApi { cancelCall(it, id) }
    }.onSuccess {
        viewModel.endCall(it)
    }.onFailure {
        viewModel.endCall(null)
    }
}
