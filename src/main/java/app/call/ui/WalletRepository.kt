package app.call.ui

import app.core.SessionManager
import app.network.callApi
import com.valvofen.core.api.EventEnvelope
import com.valvofen.core.api.Wallet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The signed-in user's wallet as the screens outside the wallet show it (the gift sheet, the call
 * screens): the last [balance] the server gave. The server says wallet.updated whenever coins
 * move (a purchase credited, a paid message or call minute charged, a gift sent, a refund), and
 * [LoadWalletSuspend] reloads the wallet on each of those, so the balance follows without any
 * screen asking.
 */
class WalletRepository {
    internal val current = MutableStateFlow<Wallet?>(null)

    /** Null until the first load succeeds. */
    val balance: StateFlow<Wallet?> = current.asStateFlow()

    /**
     * Loads the wallet once and then follows wallet.updated for as long as [scope] lives. A first
     * load that fails (offline, signed out) leaves the balance null; the next event loads it.
     */
    fun start(scope: CoroutineScope) {
        scope.launch {
            runCatching { refresh(this@WalletRepository) }
            LoadWalletSuspend(this@WalletRepository)
        }
    }
}

/**
 * Reloads [repo] from GET v1/wallet. The event that prompted it is not used for the numbers: it
 * may be older than the server's wallet by the time it arrives.
 */
suspend fun refresh(repo: WalletRepository) {
    repo.current.value = callApi { getWallet() }
}

/**
 * Passes on only wallet.updated envelopes: the realtime connection carries every event, and the
 * wallet decoder reads one type.
 */
class EventRelay(private val decoder: FlowCollector<EventEnvelope>) : FlowCollector<EventEnvelope> {
    override suspend fun emit(value: EventEnvelope) {
        if (value.type == "wallet.updated") decoder.emit(value)
    }
}
