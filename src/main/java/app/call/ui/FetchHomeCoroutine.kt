package app.call.ui

import app.host.ui.HostScreens
import com.valvofen.core.api.Api
import kotlin.coroutines.Continuation

// Loads the home feed from the API.
class FetchHomeCoroutine : suspend (Api) -> Any? {
    /** The shape decompiled callers build it in, `FetchHomeCoroutine(2, null)`: a suspend lambda's arity and completion. */
    @Suppress("UNUSED_PARAMETER")
    constructor(arity: Int, completion: Continuation<*>?)

    constructor()

    /**
     * Returns the raw response as Any? to fit the shared API-call function type.
     */
    override suspend fun invoke(api: Api): Any? = HostScreens.takeWarmHome() ?: api.getHome()
}
