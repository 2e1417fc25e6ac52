package app.call.ui

import app.core.SessionManager
import app.network.callApi
import com.valvofen.core.api.EventEnvelope
import com.valvofen.core.api.Wallet
import kotlinx.coroutines.CancellationException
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
     * Loads the wallet and then keeps it current for as long as [scope] lives: on every
     * wallet.updated, and again whenever the realtime connection comes back, since events sent
     * while it was down are not sent again. A load that fails (offline, signed out) leaves the last
     * balance; the next event or reconnection tries again.
     */
    fun start(scope: CoroutineScope) {
        val realtime = SessionManager.requireRealtime()
        scope.launch {
            realtime.isConnected.collect { connected -> if (connected) reloadQuietly() }
        }
        scope.launch {
            // A failed reload ends LoadWalletSuspend's collection, and the next event must still
            // reach the wallet, so the collection starts again.
            while (true) {
                try {
                    LoadWalletSuspend(this@WalletRepository)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Dropped: the next event reloads.
                }
            }
        }
        scope.launch { reloadQuietly() }
    }

    private suspend fun reloadQuietly() {
        try {
            refresh(this)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Kept as it was; see start.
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
