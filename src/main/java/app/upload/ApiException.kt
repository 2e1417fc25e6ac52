/*
 * Typed exception carrying a failed response's HTTP status, error code, message and optional JSON
 * details.
 */
package app.upload

import kotlinx.serialization.json.JsonObject

/** A non-2xx response surfaced as a typed exception with the backend error envelope. */
class ApiException(
    val statusCode: Int,
    val code: String,
    override val message: String,
    val details: JsonObject?
) : Exception(message) {
    val errorCode: String get() = code
    val errorMessage: String get() = message

    companion object
}
