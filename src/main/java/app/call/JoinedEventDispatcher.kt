package app.call

import app.host.ui.HostScreens

/**
 * Posts the joined event and clears the sent flag when the request fails.
 */
private suspend fun dispatchJoinedEvent(
    callTime: Long,
    callId: String,
    session: CallController,
) {
    // Clearing joinedSent on failure marks the joined event as unsent again.
    runCatching {
        HostScreens.callApi { postJoinedEvent(callTime, callId) }
    }.onFailure { session.joinedSent = false }
}
