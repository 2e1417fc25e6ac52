/*
 * Turns each realtime envelope's JSON payload into one typed event and passes it to a downstream
 * collector. The event type is picked by an integer kind fixed when the decoder is built. Decoding
 * uses the connection's JSON codec. A payload that fails to decode is skipped silently. Any kind
 * outside the listed cases is decoded as a wallet update by a separate method.
 */
package app.call

import realtime.ClientContext
import realtime.EventEnvelope
import com.valvofen.core.rt.CallBalance
import com.valvofen.core.rt.CallEarning
import com.valvofen.core.rt.CallIncoming
import com.valvofen.core.rt.CallLowBalance
import com.valvofen.core.rt.CallStateEvent
import com.valvofen.core.rt.ChatAck
import com.valvofen.core.rt.ChatBlocked
import com.valvofen.core.rt.ChatMessageEvent
import com.valvofen.core.rt.ChatReceipt
import com.valvofen.core.rt.ChatTyping
import com.valvofen.core.rt.PeerReconnected
import com.valvofen.core.rt.PeerReconnecting
import com.valvofen.core.rt.PresenceUpdate
import com.valvofen.core.rt.WalletUpdated
import kotlinx.coroutines.flow.FlowCollector

/**
 * Decode a realtime `EventEnvelope` into the typed event selected by `eventKind` and forward it.
 * Payloads that fail to decode are dropped.
 */
class EventDecoder(
    val collector: FlowCollector<Any>,
    val connection: ClientContext,
    val eventKind: Int,
) : FlowCollector<EventEnvelope> {
    /**
     * Each envelope produces at most one downstream emit. Because the kind never changes, one
     * instance serves a single stream of one event type.
     */
    override suspend fun emit(value: EventEnvelope) {
        // The codec is fetched from the connection for every envelope rather than cached at
        // construction.
        val json = connection.jsonCodec
        val payload = value.payload
        when (eventKind) {
            // Only the decode sits inside runCatching, so a failure in collector.emit still
            // propagates to the caller. A malformed payload becomes null and produces no emit and
            // no error.
            0 -> runCatching { json.decodeFromString(payload, CallStateEvent.serializer()) }.getOrNull()?.let { collector.emit(it) }
            1 -> runCatching { json.decodeFromString(payload, CallIncoming.serializer()) }.getOrNull()?.let { collector.emit(it) }
            2 -> runCatching { json.decodeFromString(payload, CallBalance.serializer()) }.getOrNull()?.let { collector.emit(it) }
            3 -> runCatching { json.decodeFromString(payload, CallEarning.serializer()) }.getOrNull()?.let { collector.emit(it) }
            4 -> runCatching { json.decodeFromString(payload, CallLowBalance.serializer()) }.getOrNull()?.let { collector.emit(it) }
            5 -> runCatching { json.decodeFromString(payload, PeerReconnecting.serializer()) }.getOrNull()?.let { collector.emit(it) }
            6 -> runCatching { json.decodeFromString(payload, PeerReconnected.serializer()) }.getOrNull()?.let { collector.emit(it) }
            7 -> runCatching { json.decodeFromString(payload, ChatMessageEvent.serializer()) }.getOrNull()?.let { collector.emit(it) }
            8 -> runCatching { json.decodeFromString(payload, ChatAck.serializer()) }.getOrNull()?.let { collector.emit(it) }
            9 -> runCatching { json.decodeFromString(payload, ChatBlocked.serializer()) }.getOrNull()?.let { collector.emit(it) }
            10 -> runCatching { json.decodeFromString(payload, ChatTyping.serializer()) }.getOrNull()?.let { collector.emit(it) }
            11 -> runCatching { json.decodeFromString(payload, ChatReceipt.serializer()) }.getOrNull()?.let { collector.emit(it) }
            12 -> runCatching { json.decodeFromString(payload, PresenceUpdate.serializer()) }.getOrNull()?.let { collector.emit(it) }
            // Kind 13 decodes to the same type as kind 7, so downstream code cannot tell the two
            // apart by type.
            13 -> runCatching { json.decodeFromString(payload, ChatMessageEvent.serializer()) }.getOrNull()?.let { collector.emit(it) }
            // Kind 14 likewise decodes to the same type as kind 12.
            14 -> runCatching { json.decodeFromString(payload, PresenceUpdate.serializer()) }.getOrNull()?.let { collector.emit(it) }
            else -> walletPath(value)
        }
    }

    /**
     * The wallet branch of [emit] (ContinuationA-F are its resume frames in the decompiled tree):
     * a WalletUpdated payload is forwarded, a bad one dropped.
     */
    suspend fun walletPath(value: EventEnvelope) {
        // This handles every kind not matched in emit, including 15 or -1. Such payloads are tried
        // as WalletUpdated and dropped if they fail.
        runCatching { connection.jsonCodec.decodeFromString(value.payload, WalletUpdated.serializer()) }.getOrNull()?.let { collector.emit(it) }
    }
}
