package app.call.ui

import app.net.callApi
import com.valvofen.core.api.ClientEvent
import com.valvofen.core.api.EventBatch
import java.time.Instant

private suspend fun TrackClientEvent(kind: String, payload: String, clientRef: Long?) {
    // Sends a one-event batch, stamped now as an ISO-8601 UTC string.
    callApi { it.postEventsBatch(EventBatch(listOf(ClientEvent(type = kind, refId = payload, value = clientRef, at = Instant.now().toString())))) }
}
