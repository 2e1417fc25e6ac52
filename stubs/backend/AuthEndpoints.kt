/*
 * Backend stand-in: the v1/auth endpoints (Google sign-in, refresh, logout, step-up) of the
 * in-memory server. It is not the real server, which can't be had.
 */
package backend

import com.valvofen.core.api.AccountSummary
import com.valvofen.core.api.AuthResult
import com.valvofen.core.api.GoogleSignIn
import com.valvofen.core.api.Refresh
import com.valvofen.core.api.StepUpRequest
import com.valvofen.core.api.StepUpToken
import java.time.Instant
import java.util.Base64
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

/** What the stand-in reads from a Google ID token. */
internal class IdClaims(val sub: String, val email: String, val name: String?)

/**
 * Reads the payload of an unsigned ID token (header.payload.signature, base64url). The stand-in
 * checks no signature, since no Google keys exist here; it does check the shape, the claims it
 * needs and exp, so a broken token from the app fails as it would against the real server.
 */
internal fun decodeIdToken(token: String): IdClaims {
    fun bad(why: String) = ApiError(401, "INVALID_ID_TOKEN", "Invalid Google ID token: $why.")
    val parts = token.split('.')
    if (parts.size != 3) throw bad("not a JWT")
    val payload = runCatching {
        wireJson.parseToJsonElement(String(Base64.getUrlDecoder().decode(parts[1]), Charsets.UTF_8)) as JsonObject
    }.getOrNull() ?: throw bad("payload is not base64url JSON")
    fun claim(key: String) = (payload[key] as? JsonPrimitive)?.takeIf { it.isString }?.content
    val sub = claim("sub")?.takeIf { it.isNotBlank() } ?: throw bad("no sub")
    val email = claim("email")?.takeIf { '@' in it } ?: throw bad("no email")
    val exp = (payload["exp"] as? JsonPrimitive)?.longOrNull
    if (exp != null && exp < Instant.now().epochSecond) throw bad("expired")
    return IdClaims(sub, email, claim("name"))
}

internal fun Account.summary() = AccountSummary(id, "user", displayName, status)

/** Sign-in creates the account on first use; the tokens it issues are tied to the device id. */
internal fun BackendStandIn.authEndpoints(r: Router) {
    r.post("v1/auth/google", Access.APP) { req ->
        val body = req.body<GoogleSignIn>()
        val claims = decodeIdToken(body.idToken)
        if (body.device.deviceId.isBlank()) throw invalid("device.device_id", "A device id is required.")
        val existing = accounts.values.firstOrNull { it.googleSub == claims.sub }
        val account = existing ?: Account(randomId("u_"), claims.sub, claims.email, Instant.now()).also { accounts[it.id] = it }
        // Google is the source of the address; it may have changed since the last sign-in.
        account.email = claims.email
        suspendedError(account)?.let { throw it }
        val tokens = rotate(openSession(account, body.device.deviceId).also { it.device = body.device })
        Reply.json(AuthResult(tokens, existing == null, account.onboardingRequired, account.summary(), claims.name))
    }

    // The refresh token is single-use: rotate() replaces it, so a replayed one gets 401.
    r.post("v1/auth/refresh", Access.APP) { req ->
        val body = req.body<Refresh>()
        val session = sessions.firstOrNull { it.refreshToken == body.refreshToken && it.deviceId == body.deviceId }
            ?: throw ApiError(401, "INVALID_REFRESH_TOKEN", "Unknown, used or revoked refresh token.")
        suspendedError(session.account)?.let { throw it }
        Reply.json(rotate(session))
    }

    r.post("v1/auth/logout", Access.SESSION) { req ->
        sessions.remove(req.session)
        Reply.empty()
    }

    // Proof of a fresh Google sign-in for sensitive actions: only by the signed-in account.
    r.post("v1/auth/step-up") { req ->
        val claims = decodeIdToken(req.body<StepUpRequest>().idToken)
        if (claims.sub != req.account.googleSub) {
            throw ApiError(403, "STEP_UP_MISMATCH", "Sign in with the Google account you use in the app.")
        }
        val token = randomToken()
        stepUps[token] = StepUp(req.account, Instant.now().plusSeconds(BackendStandIn.STEP_UP_TTL_SECONDS))
        Reply.json(StepUpToken(token, BackendStandIn.STEP_UP_TTL_SECONDS))
    }
}
