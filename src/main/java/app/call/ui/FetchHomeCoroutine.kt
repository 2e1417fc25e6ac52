package app.call.ui

import com.valvofen.core.api.Api

// Loads the home feed from the API.
class FetchHomeCoroutine : suspend (Api) -> Any? {
    /**
     * Returns the raw response as Any? to fit the shared API-call function type.
     */
    override suspend fun invoke(api: Api): Any? = api.getHome()
}
