package app.call

import app.host.ui.HostScreens

/**
 * Posts the first remote frame event and clears the sent flag when the request fails.
 */
private suspend fun dispatchFirstFrameEvent(
    callTime: Long,
    callId: String,
    session: CallController,
) {
    // A failed request resets firstFrameSent, so the event counts as unsent again.
    runCatching {
        HostScreens.callApi { postFirstFrameEvent(callTime, callId) }
    }.onFailure { session.firstFrameSent = false }
}
