package settings

import app.network.callApi
import kotlin.coroutines.Continuation

/**
 * The delete-account screen's load, built the way the compiler built the suspend lambda,
 * `WalletLoader(1, null, 4)`: the wallet (GET v1/wallet), so the screen can say how many coins
 * deleting the account forfeits. [arity], [completion] and [kind] are the lambda's and carry
 * nothing; the screen's one use is the wallet.
 */
class WalletLoader(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = callApi { getWallet() }
}
