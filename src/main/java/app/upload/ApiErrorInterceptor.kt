/*
 * Adds client headers to requests or watches error responses, depending on which constructor built
 * the instance. Header mode reads the access token from deps. Error mode decodes the error
 * envelope with deps' JSON and writes matching status objects to SessionManager.configState.
 */
package app.upload

import app.core.SessionManager
import app.core.UnsupportedVersion
import com.valvofen.core.api.ErrorBody
import com.valvofen.core.net.ErrorEnvelope
import java.util.Locale
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import okhttp3.Interceptor
import okhttp3.Response

/** Two interceptors in one. Mode 0 adds the app version, language and bearer token headers.
 *  Mode 1 watches 403 / 503 / 426 responses and publishes suspended, maintenance and
 *  unsupported-version states to SessionManager.configState. The response itself is returned. */
class ApiErrorInterceptor private constructor(
    private val mode: Int,
    private val deps: ReportFooter
) : Interceptor {
    /**
     * The single-argument constructor selects mode 1, the error-watching path.
     */
    constructor(deps: ReportFooter) : this(1, deps)

    /** Header mode: adds X-App-Version, Accept-Language and, when a token is stored and the
     *  request has no Authorization header yet, a bearer Authorization header. */
    constructor(unsupported: UnsupportedVersion, deps: ReportFooter) : this(0, deps)

    /**
     * Mode 0 is header mode, and any other value falls to the error-watching branch.
     */
    override fun intercept(chain: Interceptor.Chain): Response = when (mode) {
        0 -> {
            val req = chain.request().newBuilder().apply {
                header("X-App-Version", "1.0.0-direct")
                // Only Hindi is passed through; every other device language asks for English.
                header(
                    "Accept-Language",
                    if (Locale.getDefault().language == "hi") "hi" else "en"
                )
                // The bearer header is added only when a token exists and the caller has not
                // already set Authorization, so an explicit header is never overwritten.
                deps.tokenStore.accessToken
                    ?.takeIf { chain.request().header("Authorization") == null }
                    ?.let { header("Authorization", "Bearer $it") }
            }.build()
            chain.proceed(req)
        }
        else -> {
            val resp = chain.proceed(chain.request())
            val code = resp.code
            // Only these three statuses have their body parsed, and all other responses pass
            // straight through.
            if (code == 403 || code == 503 || code == 426) {
            // A read or decode failure becomes null, so a malformed body publishes nothing.
            val body: ErrorBody? = runCatching { deps.json.decodeFromString(ErrorEnvelope.serializer(), resp.peekBody(Long.MAX_VALUE).string()).error }.getOrNull()
            // Unrecognised error codes are ignored.
            if (body != null) when (body.code) {
                "APP_VERSION_UNSUPPORTED" -> SessionManager.configState.tryEmit(UnsupportedVersionStatus)
                "ACCOUNT_SUSPENDED" -> {
                    // until and reason are taken only when they are JSON primitives, and missing,
                    // JSON null or nested values become null.
                    val d = body.details
                    SessionManager.configState.tryEmit(SuspendedStatus(
                        message = body.message,
                        until = (d?.get("until") as? JsonPrimitive)?.contentOrNull,
                        reason = (d?.get("reason") as? JsonPrimitive)?.contentOrNull,
                    ))
                }
                "MAINTENANCE" -> SessionManager.configState.tryEmit(MaintenanceStatus(body.message))
            }
        }
        resp
        }
    }
}
