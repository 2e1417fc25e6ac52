package app.network

import app.core.SessionManager
import app.upload.ApiException
import com.valvofen.core.api.Api
import com.valvofen.core.net.ErrorEnvelope
import retrofit2.HttpException

/**
 * Runs [block] on the app's [Api] and turns an HTTP error into an [ApiException] carrying the
 * server's error envelope. The block gets the Api both as receiver and as its parameter, so
 * `callApi { getMe() }`, `callApi { it.getMe() }` and `callApi { api -> api.getMe() }` all work.
 */
suspend fun <T> callApi(block: suspend Api.(Api) -> T): T {
    val api = SessionManager.api
    return try {
        api.block(api)
    } catch (e: HttpException) {
        // A body that isn't the envelope still becomes an ApiException, with the HTTP status as
        // its code, so callers only ever handle one error type for server replies.
        val raw = runCatching { e.response()?.errorBody()?.string() }.getOrNull()
        val body = raw?.let { runCatching { SessionManager.json.decodeFromString(ErrorEnvelope.serializer(), it).error }.getOrNull() }
        throw ApiException(e.code(), body?.code ?: "HTTP_${e.code()}", body?.message ?: e.message(), body?.details)
    }
}

/**
 * The same for a ready-made request object or function reference, a `suspend (Api) -> T`. Typed
 * as its supertype so that a lambda always picks the form above.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> callApi(request: Function<T>): T = callApi { (request as suspend (Api) -> T)(it) }

/** [callApi] under the name the upload code uses. */
suspend fun <T> call(block: suspend Api.(Api) -> T): T = callApi(block)
