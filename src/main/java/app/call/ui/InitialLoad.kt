/*
 * Collects the realtime event stream until it ends, passing events through EventFilter and
 * EventDecoder into a collector tied to the store.
 */
package app.call.ui

import app.call.EventDecoder
import app.core.SessionManager
import app.ui.FlowCollectorLambda
import app.ui.PagedViewModel
import kotlinx.coroutines.flow.FlowCollector

class InitialLoad(private val store: PagedViewModel<*>) {
    suspend fun load() {
        val rt = SessionManager.requireRealtime()
        val decoder = EventDecoder(FlowCollectorLambda(store, 1), rt, 13)
        // The cast lets the decoder be handed to EventFilter as a collector of any value.
        @Suppress("UNCHECKED_CAST")
        rt.events.collect(EventFilter(decoder as FlowCollector<Any?>, 0))
    }
}
