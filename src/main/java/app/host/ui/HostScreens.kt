package app.host.ui

import com.valvofen.core.api.Api

// The app's API-call helper, app.network.callApi, under the package this area imports it from.

suspend fun <T> callApi(block: suspend Api.(Api) -> T): T = app.network.callApi(block)

suspend fun <T> callApi(request: Function<T>): T = app.network.callApi(request)

/**
 * Shared pieces of the host screens; callers reach the API-call helper through it as well.
 */
object HostScreens {
    suspend fun <T> callApi(block: suspend Api.(Api) -> T): T = app.network.callApi(block)

    suspend fun <T> callApi(request: Function<T>): T = app.network.callApi(request)
}
