package app.call.ui

import com.valvofen.core.api.Api
import com.valvofen.core.api.Wallet
import kotlin.coroutines.Continuation

// The requests below in the shape app.support.IndexedSuspendLambda builds them, `X(2, null)`: a
// suspend lambda's arity and completion, neither of which the request needs.

/** [GiftsCoroutine] as the suspend lambda `GiftsCoroutine(2, null)`: the same request. */
@Suppress("UNUSED_PARAMETER")
internal fun GiftsCoroutine(arity: Int, completion: Continuation<*>?): suspend (Api) -> Any? = GiftsCoroutine()

/** [FetchCoinPackagesCoroutine] as the suspend lambda `FetchCoinPackagesCoroutine(2, null)`. */
@Suppress("UNUSED_PARAMETER")
internal fun FetchCoinPackagesCoroutine(arity: Int, completion: Continuation<*>?): suspend (Api) -> Any? =
    FetchCoinPackagesCoroutine()

/** GET v1/wallet ([loadWallet]'s request) as the suspend lambda `LoadWallet(2, null)`. */
@Suppress("UNUSED_PARAMETER")
internal fun LoadWallet(arity: Int, completion: Continuation<*>?): suspend (Api) -> Wallet = { api -> api.getWallet() }
