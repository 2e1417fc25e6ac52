package app.call.ui

import app.call.EventDecoder
import app.core.SessionManager
import app.ui.FlowCollectorLambda
import app.ui.PagedViewModel

class InitialLoad(private val store: PagedViewModel) {
    suspend fun load() {
        val rt = SessionManager.requireRealtime()
        val decoder = EventDecoder(FlowCollectorLambda(store, 1), rt, 13)
        // collect suspends until the realtime event flow completes or this coroutine is cancelled.
        rt.events.collect(EventFilter(decoder, 0))
    }
}
