package app.call

import app.realtime.ClientContext
import com.valvofen.core.api.EventEnvelope
import com.valvofen.core.rt.WalletUpdated
import kotlinx.coroutines.flow.FlowCollector

/**
 * The wallet-event decoder that LoadWalletSuspend builds as `EventDecoder(realtime) { … }`: each
 * envelope's payload decoded as a [WalletUpdated] with the connection's codec and handed to
 * [collector]. A payload that doesn't decode is dropped, as with every kind of realtime event,
 * so one malformed event can't end the wallet's live refresh.
 */
fun EventDecoder(connection: ClientContext, collector: FlowCollector<Any>): FlowCollector<EventEnvelope> =
    FlowCollector { envelope ->
        runCatching { connection.jsonCodec.decodeFromString(WalletUpdated.serializer(), envelope.payload) }
            .getOrNull()?.let { collector.emit(it) }
    }
