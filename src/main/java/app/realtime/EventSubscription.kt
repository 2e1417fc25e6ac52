package app.realtime

import com.valvofen.core.api.EventEnvelope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands [downstream] the envelopes named [event] and drops the rest: what stands between
 * [ClientContext.events], which carries every event, and a decoder that reads one type.
 * [kind] is the only kind callers build, 0 (the name filter); it is checked so that a caller
 * expecting some other behaviour fails at once instead of silently filtering by name.
 */
class EventSubscription(
    private val downstream: FlowCollector<EventEnvelope>,
    kind: Int,
    private val event: String,
) : FlowCollector<EventEnvelope> {
    init {
        require(kind == 0) { "EventSubscription kind $kind" }
    }

    override suspend fun emit(value: EventEnvelope) {
        if (value.type == event) downstream.emit(value)
    }
}
