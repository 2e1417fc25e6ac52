/*
 * Backend stand-in: a small in-memory HTTP server on localhost that plays the product's REST API
 * for tests and the start command. It is not the real server, which can't be had; it keeps real
 * state (accounts, sessions, uploads) and answers from it.
 */
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.valvofen.core.api.Error as ErrorEnvelope
import com.valvofen.core.api.ErrorBody
import com.valvofen.core.api.MaintenanceInfo
import com.valvofen.core.api.Tokens
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The server the app talks to in tests: the JDK's HttpServer on 127.0.0.1, routes from [Router],
 * state in memory. A test starts it, points the app's base URL at [start]'s result, and can then
 * move the server into the states the app must handle (expired tokens, suspension, maintenance,
 * an unsupported app version) through the members below.
 *
 * ```
 * val backend = BackendStandIn()
 * val baseUrl = backend.start()          // "http://127.0.0.1:PORT/"
 * val realtimeUrl = backend.realtimeUrl  // "http://127.0.0.1:PORT2", the Socket.IO server
 * val idToken = BackendStandIn.idToken("sub-1", "jane@gmail.com", "Jane")
 * ...
 * backend.stop()
 * ```
 */
class BackendStandIn {

    // What GET v1/config reports, and what the gates enforce. Settable from tests at any time.
    @Volatile var minVersion: String = "1.0.0"
    @Volatile var latestVersion: String = "1.0.0"
    /** Non-null puts every gated endpoint into 503 MAINTENANCE; config still answers and says so. */
    @Volatile var maintenance: MaintenanceInfo? = null
    val features: MutableMap<String, Boolean> = ConcurrentHashMap(
        mapOf("video_calls" to true, "audio_calls" to true, "reels" to true, "gifts" to true, "referral" to true),
    )
    /** The config's settings object; the chat screen reads its message limit from here. */
    val settings: MutableMap<String, JsonElement> = ConcurrentHashMap(mapOf("chat.max_length" to JsonPrimitive(500)))
    /** How long a charged call minute lasts (CallCharging.kt); a test makes it short to see minutes pass. */
    @Volatile var callMinute: java.time.Duration = java.time.Duration.ofSeconds(60)

    // Server state. Handlers run one at a time under [lock], so the records need no locking of
    // their own; the test-facing members below take the same lock.
    internal val lock = Any()
    internal val accounts = LinkedHashMap<String, Account>()
    internal val sessions = mutableListOf<Session>()
    internal val uploads = HashMap<String, Upload>()
    internal val stepUps = HashMap<String, StepUp>()
    internal val hosts = LinkedHashMap<String, Host>()
    internal val calls = LinkedHashMap<String, CallRecord>()
    /** (account id, Idempotency-Key) of a call create to the call it made. */
    internal val callKeys = HashMap<Pair<String, String>, String>()
    internal val payments = PaymentState()
    internal val catalogue = Catalogue()
    internal val support = SupportState()
    internal val accountData = AccountDataState()
    internal val chat = ChatState()

    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** "http://127.0.0.1:PORT/" while running; handlers build the URLs they hand out from it. */
    @Volatile var baseUrl: String = ""
        private set

    private val realtime = RealtimeServer(this)

    /** The Socket.IO server's "http://127.0.0.1:PORT" while running: the app's `realtime.url`. */
    @Volatile var realtimeUrl: String = ""
        private set

    // Endpoint groups register themselves here; a later part adds its group with one line.
    private val router = Router().also { r ->
        configEndpoints(r)
        authEndpoints(r)
        meEndpoints(r)
        pageEndpoints(r)
        uploadEndpoints(r)
        callEndpoints(r)
        paymentEndpoints(r)
        hostEndpoints(r)
        supportEndpoints(r)
        accountEndpoints(r)
        chatEndpoints(r)
    }

    /**
     * Binds 127.0.0.1 on [port] (0 picks a free one) and returns the base URL, ending with "/". The
     * realtime server starts beside it on [realtimePort] (0 likewise): see [realtimeUrl].
     */
    fun start(port: Int = 0, realtimePort: Int = 0): String {
        check(server == null) { "already started" }
        // Daemon threads, so a test that forgets stop() doesn't keep the JVM alive.
        val pool = Executors.newCachedThreadPool { Thread(it, "backend-stand-in").apply { isDaemon = true } }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        http.createContext("/") { handle(it) }
        http.executor = pool
        http.start()
        server = http
        executor = pool
        baseUrl = "http://127.0.0.1:${http.address.port}/"
        realtimeUrl = realtime.start(realtimePort)
        return baseUrl
    }

    /** Stops serving; the state stays, so a test can still look at it. */
    fun stop() {
        realtime.stop()
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    /**
     * Pushes a realtime [event] to every connected socket of the account: how the endpoints (and
     * tests) deliver chat messages, acks, typing, receipts, presence, wallet and call events. The
     * payload is the wire DTO, encoded as the REST replies are.
     */
    inline fun <reified T> emitTo(accountId: String, event: String, payload: T) =
        emitJson(accountId, event, wireJson.encodeToString(payload))

    @PublishedApi internal fun emitJson(accountId: String, event: String, json: String) = realtime.emit(accountId, event, json)

    /**
     * The account's connected sockets. A client counts once the server has put it in the
     * account's room, which may be just after the client saw its own connect: a test that pushes
     * an event waits for this first.
     */
    fun realtimeSockets(accountId: String): Int = realtime.sockets(accountId)

    /** Makes every current access token expired, so the app's next call gets 401 and must refresh. */
    fun expireAccessTokens() = synchronized(lock) {
        sessions.forEach { it.accessExpiresAt = Instant.EPOCH }
    }

    /**
     * Suspends the account with this id or email: its requests then get 403 ACCOUNT_SUSPENDED with
     * details {until, reason}. [until] is an ISO instant, or null for no end.
     */
    fun suspend(who: String, reason: String, until: String? = null) = synchronized(lock) {
        requireNotNull(findAccount(who)) { "no account $who" }.suspension = Suspension(reason, until)
    }

    fun unsuspend(who: String) = synchronized(lock) {
        findAccount(who)?.suspension = null
    }

    /** The account with this id or email, null before its first sign-in. */
    fun account(who: String): Account? = synchronized(lock) { findAccount(who) }

    /** The bytes PUT to an upload's URL, null if none arrived. */
    fun uploadedBytes(uploadId: String): ByteArray? = synchronized(lock) { uploads[uploadId]?.bytes }

    internal fun findAccount(who: String): Account? =
        accounts[who] ?: accounts.values.firstOrNull { it.email.equals(who, ignoreCase = true) }

    /** A new session for the account on this device; an older one on the same device ends, as a
     *  fresh sign-in replaces it. */
    internal fun openSession(account: Account, deviceId: String): Session {
        sessions.removeAll { it.account == account && it.deviceId == deviceId }
        return Session(randomId("s_"), account, deviceId).also { sessions += it }
    }

    /** Issues the session a new access and refresh token; the old pair stops working at once. */
    internal fun rotate(session: Session): Tokens {
        session.accessToken = randomToken()
        session.refreshToken = randomToken()
        session.accessExpiresAt = Instant.now().plusSeconds(ACCESS_TTL_SECONDS)
        return Tokens(session.accessToken, session.refreshToken, ACCESS_TTL_SECONDS)
    }

    internal fun suspendedError(account: Account): ApiError? = account.activeSuspension?.let { s ->
        ApiError(403, "ACCOUNT_SUSPENDED", "Your account has been suspended.", buildJsonObject {
            put("until", s.until)
            put("reason", s.reason)
        })
    }

    private fun handle(exchange: HttpExchange) {
        val correlationId = randomId("req_")
        val reply = try {
            val path = exchange.requestURI.rawPath.trim('/').split('/').map {
                // Path segments are percent-encoded; "+" is a literal plus there, not a space.
                URLDecoder.decode(it.replace("+", "%2B"), Charsets.UTF_8)
            }
            val match = router.match(exchange.requestMethod, path)
            val request = ApiRequest(exchange, match.params)
            synchronized(lock) {
                guard(match.route.access, request)
                match.route.handler(request)
            }
        } catch (e: ApiError) {
            errorReply(e, correlationId)
        } catch (e: Exception) {
            // A bug in the stand-in shows up as a 500 with its cause, not as a dropped connection.
            errorReply(ApiError(500, "INTERNAL", e.toString()), correlationId)
        }
        try {
            send(exchange, reply, correlationId)
        } finally {
            exchange.close()
        }
    }

    /**
     * The checks a route's [Access] asks for, in the server's order: maintenance, then the app
     * version, then the bearer token, then suspension.
     */
    private fun guard(access: Access, request: ApiRequest) {
        if (access == Access.OPEN) return
        maintenance?.let {
            throw ApiError(503, "MAINTENANCE", it.message, buildJsonObject { put("until", it.until) })
        }
        // Only a client that says its version can be too old; the upload client sends none.
        request.header("X-App-Version")?.let { version ->
            if (versionBelow(version, minVersion)) throw ApiError(
                426, "APP_VERSION_UNSUPPORTED", "Please update the app to continue.",
                buildJsonObject { put("min_version", minVersion); put("latest_version", latestVersion) },
            )
        }
        if (access == Access.APP) return
        val auth = request.header("Authorization")
        if (auth == null || !auth.startsWith("Bearer ", ignoreCase = true)) throw unauthorized("Missing bearer token.")
        val session = sessionOf(auth.substring(7).trim())
        request.session = session
        session.lastSeenAt = Instant.now()
        if (access == Access.USER) suspendedError(session.account)?.let { throw it }
    }

    /** The session whose current access token this is; 401 if none is, or if it has expired.
     *  Both the bearer check and the realtime handshake ask here. */
    internal fun sessionOf(accessToken: String): Session {
        val session = sessions.firstOrNull { it.accessToken == accessToken && accessToken.isNotEmpty() }
            ?: throw unauthorized("Unknown or revoked access token.")
        if (!Instant.now().isBefore(session.accessExpiresAt)) throw unauthorized("Access token expired.")
        return session
    }

    private fun unauthorized(message: String) = ApiError(401, "UNAUTHORIZED", message)

    /** {"error":{code, message, details, correlation_id}}: the api package's Error, the same shape as
     *  core.net.ErrorEnvelope that the app's interceptor decodes. */
    private fun errorReply(e: ApiError, correlationId: String) =
        Reply.json(ErrorEnvelope(ErrorBody(e.code, e.message, e.details, correlationId)), e.status)

    private fun send(exchange: HttpExchange, reply: Reply, correlationId: String) {
        val headers = exchange.responseHeaders
        reply.contentType?.let { headers.set("Content-Type", it) }
        reply.headers.forEach { (k, v) -> headers.set(k, v) }
        headers.set("X-Correlation-Id", correlationId)
        // -1 tells HttpServer there is no body (Content-Length: 0).
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        if (reply.body.isNotEmpty()) exchange.responseBody.use { it.write(reply.body) }
    }

    companion object {
        const val ACCESS_TTL_SECONDS = 3600L
        const val STEP_UP_TTL_SECONDS = 300L

        /**
         * An unsigned Google ID token (alg "none") that the stand-in accepts: what the Google
         * sign-in stand-in hands the app, and what a test sends for sign-in or step-up.
         */
        fun idToken(sub: String, email: String, name: String? = null): String {
            val enc = java.util.Base64.getUrlEncoder().withoutPadding()
            val header = """{"alg":"none","typ":"JWT"}"""
            val payload = buildJsonObject {
                put("iss", "https://accounts.google.com")
                put("sub", sub)
                put("email", email)
                name?.let { put("name", it) }
                put("iat", Instant.now().epochSecond)
                put("exp", Instant.now().epochSecond + 3600)
            }.toString()
            return enc.encodeToString(header.toByteArray()) + "." + enc.encodeToString(payload.toByteArray()) + "."
        }

        /**
         * True when [version] is below [minimum], compared part by part as numbers; a part's
         * non-digit tail is ignored, so the app's "1.0.0-direct" counts as 1.0.0.
         */
        internal fun versionBelow(version: String, minimum: String): Boolean {
            fun parts(v: String) = v.split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
            val a = parts(version)
            val b = parts(minimum)
            for (i in 0 until maxOf(a.size, b.size)) {
                val x = a.getOrElse(i) { 0 }
                val y = b.getOrElse(i) { 0 }
                if (x != y) return x < y
            }
            return false
        }
    }
}
