package app.realtime

import app.call.EventDecoder
import app.upload.TokenStore
import com.valvofen.core.api.EventEnvelope
import com.valvofen.core.rt.ChatAck
import com.valvofen.core.rt.ChatBlocked
import com.valvofen.core.rt.ChatMessageEvent
import com.valvofen.core.rt.ChatReceipt
import com.valvofen.core.rt.ChatTyping
import com.valvofen.core.rt.PresenceUpdate
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.client.SocketOptionBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json

/**
 * The realtime connection: a Socket.IO socket to the API server, authorised with the current access
 * token. Every incoming event goes out on [events] as an [EventEnvelope]; readers filter by name
 * and decode the payload with [jsonCodec], either themselves (an [EventSubscription] in front of an
 * [EventDecoder]) or through the `observe…` flows, which do the same.
 */
class ClientContext(private val url: String, private val tokens: TokenStore, val jsonCodec: Json) {
    private val _events = MutableSharedFlow<EventEnvelope>(extraBufferCapacity = 64)
    val events: SharedFlow<EventEnvelope> = _events.asSharedFlow()

    /** [events] under the name the typing collector reads. */
    val collector: Flow<EventEnvelope> get() = events

    /** [events] for readers that subscribe a collector rather than collect (the receipt job). */
    val scope: Subscriptions = Subscriptions()

    /** This client, for readers that hold it as a context and reach the connection through it. */
    val realtime: ClientContext get() = this

    private val _isConnected = MutableStateFlow(false)
    val isConnected: StateFlow<Boolean> = _isConnected.asStateFlow()

    private val _hostPresence = MutableStateFlow<Map<String, PresenceUpdate>>(emptyMap())

    /**
     * The last presence.update seen per host id: hosts shown in a list keep their status after the
     * event that carried it has gone by. [clear] and [flush] forget entries.
     */
    val hostPresence: StateFlow<Map<String, PresenceUpdate>> = _hostPresence.asStateFlow()

    /**
     * The handshake's auth, read each time the socket sends its connect packet rather than once:
     * Socket.IO keeps this map and sends it again on every automatic reconnection, so after a
     * token refresh or a new sign-in the next attempt carries the current token.
     */
    private val auth = object : AbstractMap<String, String>() {
        override val entries: Set<Map.Entry<String, String>>
            get() = setOf(java.util.AbstractMap.SimpleImmutableEntry("token", tokens.accessToken.orEmpty()))
    }

    /** The socket of the current connection; [reconnect] replaces it. */
    @Volatile var socket: Socket = newSocket()
        private set

    private fun newSocket(): Socket {
        val options = SocketOptionBuilder.builder()
            .setAuth(auth)
            .setReconnection(true)
            // IO.socket otherwise hands back the cached socket for the same URL, listeners and
            // all, so a "new" socket would deliver every event twice.
            .setForceNew(true)
            .build()
        return IO.socket(url, options).apply {
            on(Socket.EVENT_CONNECT) { _isConnected.value = true }
            on(Socket.EVENT_DISCONNECT) { _isConnected.value = false }
            // Payloads stay text here; each reader decodes only the events it asked for.
            // Socket.IO 2.1.1 hands any-listeners the whole packet: args[0] is the event name.
            onAnyIncoming { args ->
                val name = args.getOrNull(0) as? String ?: return@onAnyIncoming
                val envelope = EventEnvelope(name, args.getOrNull(1)?.toString() ?: "{}")
                if (name == PRESENCE) remember(envelope)
                _events.tryEmit(envelope)
            }
        }
    }

    private fun remember(envelope: EventEnvelope) {
        val update = runCatching { jsonCodec.decodeFromString(PresenceUpdate.serializer(), envelope.payload) }.getOrNull() ?: return
        _hostPresence.update { it + (update.hostId to update) }
    }

    /**
     * Connects unless signed out (the server only takes sockets with a valid token), or unless the
     * socket is already connected or trying to: Socket.IO's own retries are left alone. A refused
     * handshake ends the socket's activity, so a later call tries again.
     */
    fun connect() {
        if (tokens.accessToken != null && !socket.isActive) socket.connect()
    }

    /** Drops the socket and connects a new one with the current token. */
    fun reconnect() {
        close()
        connect()
    }

    /**
     * Called every 30 s while a chat is open. Socket.IO pings on its own and retries a dropped
     * transport, but not a handshake the server refused (an expired token, say): this brings the
     * connection back once the token is good again.
     */
    fun heartbeat() = connect()

    /** Forgets the presence of these hosts, for a screen that stops showing them. */
    fun clear(hostIds: List<*>) {
        _hostPresence.update { it - hostIds.filterIsInstance<String>().toSet() }
    }

    /** Forgets all remembered presence; done before a [reconnect], after which the server's
     *  events describe the new connection. */
    fun flush() {
        _hostPresence.value = emptyMap()
    }

    /**
     * Disconnects, and stays so until [connect]. The old socket is dropped for a new idle one:
     * Socket.IO closes it later on its own thread, and until then it still says it is connected,
     * so a connect() right after a close (sign out, sign in) would otherwise be skipped.
     */
    fun close() {
        val old = socket
        socket = newSocket()
        old.off()
        old.offAnyIncoming()
        old.disconnect()
        _isConnected.value = false
    }

    // The chat events as their wire types (com.valvofen.core.rt), for readers that want a flow
    // rather than building the subscription and decoder themselves. Cold: each collector
    // subscribes anew and gets only the events that arrive after that.
    fun observeMessages(): Flow<ChatMessageEvent> = observe("chat.message", 7)
    fun observeAcks(): Flow<ChatAck> = observe("chat.ack", 8)
    fun observeBlocked(): Flow<ChatBlocked> = observe("chat.blocked", 9)
    fun observeTyping(): Flow<ChatTyping> = observe("chat.typing", 10)
    fun observeReceipts(): Flow<ChatReceipt> = observe("chat.receipt", 11)
    fun observePresence(): Flow<PresenceUpdate> = observe(PRESENCE, 12)

    /** One event name decoded as [EventDecoder]'s [kind], the same pipeline the collectors build. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> observe(event: String, kind: Int): Flow<T> = flow {
        val out = this
        events.collect(EventSubscription(EventDecoder({ out.emit(it as T) }, this@ClientContext, kind), 0, event))
    }

    /** What `client.scope` offers: subscribing a collector to [events] until cancelled. */
    inner class Subscriptions {
        suspend fun subscribe(collector: FlowCollector<EventEnvelope>): Nothing = events.collect(collector)
    }

    private companion object {
        const val PRESENCE = "presence.update"
    }
}
