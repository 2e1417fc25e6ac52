package app.call.ui

import app.net.callApi
import com.valvofen.core.api.ClientEvent
import com.valvofen.core.api.EventBatch
import java.time.Instant

private suspend fun TrackClientEvent(type: String, refId: String, value: Long?) {
    // Sends a one-event batch, stamped now as an ISO-8601 UTC string.
    callApi { it.postEventsBatch(EventBatch(listOf(ClientEvent(type = type, refId = refId, value = value, at = Instant.now().toString())))) }
}

/**
 * [TrackClientEvent] for callers outside this file (the reels screen's view, watch-time and tap
 * events): [refId] is the reel, [value] the milliseconds watched where there are any.
 */
internal suspend fun trackClientEvent(type: String, refId: String, value: Long?) = TrackClientEvent(type, refId, value)
