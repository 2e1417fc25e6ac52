package app.host.ui

import app.core.SessionManager
import com.valvofen.core.api.Api
import com.valvofen.core.api.Home
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

// The app's API-call helper, app.network.callApi, under the package this area imports it from.

suspend fun <T> callApi(block: suspend Api.(Api) -> T): T = app.network.callApi(block)

suspend fun <T> callApi(request: Function<T>): T = app.network.callApi(request)

/**
 * Shared pieces of the host screens; callers reach the API-call helper through it as well.
 */
object HostScreens {
    suspend fun <T> callApi(block: suspend Api.(Api) -> T): T = app.network.callApi(block)

    suspend fun <T> callApi(request: Function<T>): T = app.network.callApi(request)

    /** The home feed fetched ahead by [warmUp]; null until then and after [clearCache]. */
    @Volatile
    private var homeAhead: Deferred<Home>? = null

    /**
     * Starts fetching the home feed while the splash still shows (the startup router calls it
     * once it knows the user is signed in), so home opens without a second wait.
     */
    fun warmUp() {
        if (homeAhead == null) homeAhead = SessionManager.appScope.async { callApi { it.getHome() } }
    }

    /** The home feed: the one [warmUp] fetched if it succeeded, else a fresh fetch. */
    suspend fun home(): Home {
        val ahead = homeAhead
        if (ahead != null) runCatching { return ahead.await() }
        return callApi { it.getHome() }
    }

    /** Forgets what was fetched ahead: after sign-in the feed belongs to another account. */
    fun clearCache() {
        homeAhead?.cancel()
        homeAhead = null
    }
}
