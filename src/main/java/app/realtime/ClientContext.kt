package app.realtime

import app.upload.TokenStore
import com.valvofen.core.api.EventEnvelope
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.client.SocketOptionBuilder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json

/**
 * The realtime connection: a Socket.IO socket to the API server, authorised with the current access
 * token. Every incoming event goes out on [events] as an [EventEnvelope]; readers filter by name
 * and decode the payload with [jsonCodec].
 */
class ClientContext(private val url: String, private val tokens: TokenStore, val jsonCodec: Json) {
    private val _events = MutableSharedFlow<EventEnvelope>(extraBufferCapacity = 64)
    val events: SharedFlow<EventEnvelope> = _events.asSharedFlow()

    private val _isConnected = MutableStateFlow(false)
    val isConnected: StateFlow<Boolean> = _isConnected.asStateFlow()

    /** The socket of the current connection; [reconnect] replaces it. */
    var socket: Socket = newSocket()
        private set

    private fun newSocket(): Socket {
        // The token is read when the socket is made, so a socket made after a refresh or a new
        // sign-in carries the current one.
        val options = SocketOptionBuilder.builder()
            .setAuth(mapOf("token" to tokens.accessToken.orEmpty()))
            .setReconnection(true)
            .build()
        return IO.socket(url, options).apply {
            on(Socket.EVENT_CONNECT) { _isConnected.value = true }
            on(Socket.EVENT_DISCONNECT) { _isConnected.value = false }
            // Payloads stay text here; each reader decodes only the events it asked for.
            onAnyIncoming { args ->
                val name = args.getOrNull(0) as? String ?: return@onAnyIncoming
                _events.tryEmit(EventEnvelope(name, args.getOrNull(1)?.toString() ?: "{}"))
            }
        }
    }

    /** Connects unless signed out: the server only takes sockets with a valid token. */
    fun connect() {
        if (tokens.accessToken != null && !socket.connected()) socket.connect()
    }

    /** Drops the socket and connects a new one with the current token. */
    fun reconnect() {
        close()
        socket = newSocket()
        connect()
    }

    fun close() {
        socket.off()
        socket.disconnect()
        _isConnected.value = false
    }
}
