/*
 * Backend stand-in: the HTTP plumbing of the in-memory server that tests and the start command run
 * the app against. It is not the real server, which can't be had.
 */
package backend

import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The wire format of the stand-in, the same settings the app's converter is built for: unknown
 * keys are skipped, null fields are left out, and defaults are written out.
 */
@PublishedApi internal val wireJson = Json {
    ignoreUnknownKeys = true
    explicitNulls = false
    encodeDefaults = true
}

/** Which checks [BackendStandIn] runs before a handler. */
enum class Access {
    /** None: the config probe and the storage URLs must answer even in maintenance or when the
     *  app is too old, since config is how the app learns about both. */
    OPEN,
    /** Maintenance and app-version gates, no token: sign-in and refresh. */
    APP,
    /** The gates plus a valid bearer token whose account is not suspended. */
    USER,
    /** The gates plus a valid bearer token, suspended or not, so a suspended user can still sign
     *  out. */
    SESSION,
}

/** A failed request; [BackendStandIn] turns it into the server's error envelope. */
class ApiError(
    val status: Int,
    val code: String,
    override val message: String,
    val details: JsonObject? = null,
) : RuntimeException(message)

/** 400 for a request field the server won't take, naming the field in details so a test (or
 *  a form) can tell which one. */
internal fun invalid(field: String, message: String) =
    ApiError(400, "VALIDATION_ERROR", message, buildJsonObject { put("field", field) })

/** What a handler answers: a status, the body bytes and any extra headers. */
class Reply(
    val status: Int,
    val body: ByteArray = ByteArray(0),
    val contentType: String? = null,
    val headers: Map<String, String> = emptyMap(),
) {
    companion object {
        /** A DTO encoded with [wireJson]. */
        inline fun <reified T> json(value: T, status: Int = 200) =
            Reply(status, wireJson.encodeToString(value).toByteArray(), "application/json; charset=utf-8")

        /** "{}" rather than an empty 204: the app's Unit endpoints ignore the body either way, and a
         *  200 with a body works with every Retrofit version (older ones fail a 204 on a suspend
         *  Unit call). */
        fun empty() = Reply(200, "{}".toByteArray(), "application/json; charset=utf-8")
    }
}

/**
 * One request as a handler sees it: path parameters, query, headers and body, plus the session
 * that the bearer token resolved to on [Access.USER] and [Access.SESSION] routes.
 */
class ApiRequest internal constructor(
    private val exchange: HttpExchange,
    val params: Map<String, String>,
) {
    val method: String get() = exchange.requestMethod
    val query: Map<String, String> = parseQuery(exchange.requestURI.rawQuery)
    /** Read at once, before the server takes its state lock, so a slow upload holds up no one. */
    val bytes: ByteArray = exchange.requestBody.use { it.readBytes() }
    internal var session: Session? = null

    /** The signed-in account; only routes that require a token may ask. */
    val account: Account get() = checkNotNull(session) { "route has no bearer check" }.account

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    /** Decodes the JSON body; a body that is not the DTO is the client's fault, hence 400. */
    inline fun <reified T> body(): T = try {
        wireJson.decodeFromString<T>(bytes.toString(Charsets.UTF_8))
    } catch (e: IllegalArgumentException) { // SerializationException included
        throw ApiError(400, "VALIDATION_ERROR", "Malformed request body: ${e.message?.lineSequence()?.first()}")
    }

    private companion object {
        fun parseQuery(raw: String?): Map<String, String> =
            raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val k = it.substringBefore('=')
                val v = it.substringAfter('=', "")
                URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
            }
    }
}

/**
 * Method plus path pattern ("v1/uploads/{uploadId}/complete") to handler. Patterns are relative to
 * the base URL, as in the app's Retrofit interface, so a route reads like its Api.java line.
 */
class Router {
    class Route(val method: String, val segments: List<String>, val access: Access, val handler: (ApiRequest) -> Reply)

    /** A route that fits the path, with the values its {params} took. */
    class Match(val route: Route, val params: Map<String, String>)

    private val routes = mutableListOf<Route>()

    fun get(pattern: String, access: Access = Access.USER, handler: (ApiRequest) -> Reply) = add("GET", pattern, access, handler)
    fun post(pattern: String, access: Access = Access.USER, handler: (ApiRequest) -> Reply) = add("POST", pattern, access, handler)
    fun put(pattern: String, access: Access = Access.USER, handler: (ApiRequest) -> Reply) = add("PUT", pattern, access, handler)
    fun patch(pattern: String, access: Access = Access.USER, handler: (ApiRequest) -> Reply) = add("PATCH", pattern, access, handler)
    fun delete(pattern: String, access: Access = Access.USER, handler: (ApiRequest) -> Reply) = add("DELETE", pattern, access, handler)

    fun add(method: String, pattern: String, access: Access, handler: (ApiRequest) -> Reply) {
        routes += Route(method, pattern.trim('/').split('/'), access, handler)
    }

    /** The route for [method] and the decoded [path] segments; 404 when no pattern fits the path,
     *  405 when one fits it under another method. */
    fun match(method: String, path: List<String>): Match {
        val fitting = routes.mapNotNull { r -> bind(r.segments, path)?.let { Match(r, it) } }
        return fitting.firstOrNull { it.route.method == method }
            ?: if (fitting.isEmpty()) throw ApiError(404, "NOT_FOUND", "No such endpoint: $method /${path.joinToString("/")}")
            else throw ApiError(405, "METHOD_NOT_ALLOWED", "$method is not allowed on /${path.joinToString("/")}")
    }

    private fun bind(pattern: List<String>, path: List<String>): Map<String, String>? {
        if (pattern.size != path.size) return null
        val params = HashMap<String, String>()
        for ((p, s) in pattern.zip(path)) {
            if (p.startsWith("{") && p.endsWith("}")) {
                if (s.isEmpty()) return null
                params[p.substring(1, p.length - 1)] = s
            } else if (p != s) return null
        }
        return params
    }
}
