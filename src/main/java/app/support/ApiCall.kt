package app.support

import com.valvofen.core.api.Api

// The app's API-call helper, app.network.callApi, under the package this area calls it from.

suspend fun <T> callApi(block: suspend Api.(Api) -> T): T = app.network.callApi(block)

suspend fun <T> callApi(request: Function<T>): T = app.network.callApi(request)
