/*
 * Backend stand-in: the realtime side of the in-memory server, a Socket.IO server on localhost
 * that the app's realtime client connects to and that the REST side pushes events through. It is
 * not the real server, which can't be had.
 */
package backend

import com.corundumstudio.socketio.AuthTokenResult
import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOClient
import com.corundumstudio.socketio.SocketIOServer
import com.fasterxml.jackson.databind.ObjectMapper
import java.net.InetAddress
import java.net.ServerSocket

/**
 * netty-socketio on 127.0.0.1, speaking the Socket.IO v5 / Engine.IO v4 protocol of the app's
 * socket.io-client 2.x. A socket is taken only if its handshake auth {token} is a current access
 * token of an account that is not suspended, as the REST side's bearer check does; it then joins
 * its account's room, which [emit] sends to.
 */
internal class RealtimeServer(private val backend: BackendStandIn) {
    private var server: SocketIOServer? = null
    // Payloads arrive as wire JSON text; the server sends them as JSON values (Jackson trees), so
    // the client gets an object, as from the real server, not a string holding one.
    private val mapper = ObjectMapper()

    /** Starts serving and returns the URL for the client ("http://127.0.0.1:PORT"). */
    fun start(port: Int): String {
        val config = Configuration().apply {
            hostname = "127.0.0.1"
            // netty-socketio doesn't report the port it bound, so a free one is picked first.
            this.port = if (port != 0) port else ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
            bossThreads = 1
            workerThreads = 1
        }
        val io = SocketIOServer(config)
        // "" is the main namespace, the one the app's socket joins.
        io.getNamespace("").addAuthTokenListener { auth, client -> authorise(auth, client) }
        io.start()
        server = io
        return "http://127.0.0.1:${config.port}"
    }

    fun stop() {
        server?.stop()
        server = null
    }

    /** Sends [event] with the JSON text [payload] to every socket of the account. */
    fun emit(accountId: String, event: String, payload: String) {
        val io = server ?: return
        io.getRoomOperations(room(accountId)).sendEvent(event, mapper.readTree(payload))
    }

    /** How many sockets of the account are in its room, i.e. would get an [emit] now. */
    fun sockets(accountId: String): Int = server?.getRoomOperations(room(accountId))?.clients?.size ?: 0

    private fun authorise(auth: Any?, client: SocketIOClient): AuthTokenResult = synchronized(backend.lock) {
        try {
            val session = backend.sessionOf((auth as? Map<*, *>)?.get("token") as? String ?: "")
            backend.suspendedError(session.account)?.let { throw it }
            // Joined here, not in a connect listener: netty-socketio runs those for the main
            // namespace before the auth check, and this runs before the client hears it is in.
            client.joinRoom(room(session.account.id))
            AuthTokenResult.AuthTokenResultSuccess
        } catch (e: ApiError) {
            // {message, data:{code}}: the shape a Socket.IO v4 server gives a refused connection,
            // with the REST side's error code.
            AuthTokenResult(false, mapOf("message" to e.message, "data" to mapOf("code" to e.code)))
        }
    }

    private companion object {
        fun room(accountId: String) = "account:$accountId"
    }
}
