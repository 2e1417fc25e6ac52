/*
 * Renews the access token when the server answers 401, then retries the request once with it.
 */
package app.upload

import com.valvofen.core.api.Api
import com.valvofen.core.api.Refresh
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/** Swaps the stored refresh token for new tokens through [refreshApi], a client without this
 *  authenticator, so a rejected refresh can't loop. */
class TokenRefresher(private val tokens: TokenStore, private val refreshApi: Api) : Authenticator {
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        // A request that was already retried once gives up: the refreshed token was refused too.
        if (response.priorResponse != null) return null
        val sent = response.request.header("Authorization")?.removePrefix("Bearer ")
        // Another request may have refreshed while this one waited for the lock: use its token.
        if (sent != tokens.accessToken) return tokens.accessToken?.let { response.request.withToken(it) }
        val refresh = tokens.refreshToken ?: return null
        val renewed = runCatching { runBlocking { refreshApi.postAuthRefresh(Refresh(refresh, tokens.deviceId)) } }.getOrNull()
            ?: return null
        tokens.save(renewed)
        return response.request.withToken(renewed.accessToken)
    }

    private fun Request.withToken(token: String) = newBuilder().header("Authorization", "Bearer $token").build()
}
