/*
 * Runs one of three API actions on launch, chosen by kind. It can mark notifications read and then
 * refresh the target view model, load host details into a state through FetcherFactory, or fetch a
 * payment order for a wallet transaction.
 */
package app.support

import androidx.compose.runtime.MutableState
import app.ui.PagedViewModel
import app.host.ui.HostScreens
import com.valvofen.core.api.WalletTxn

class InboxActionRunner(
    private val kind: Int,
    private val target: Any,
) : OnLaunch {
    /**
     * target is cast to the type that kind expects, so a mismatched pair throws
     * ClassCastException.
     */
    override suspend operator fun invoke(): Any = when (kind) {
        0 -> {
            HostScreens.callApi { api -> MarkNotificationsRead(api)() }
            (target as PagedViewModel<*>).refresh()
            Unit
        }
        1 -> HostScreens.callApi(FetcherFactory(target as MutableState<app.support.Page<app.support.HostDetails>?>))
        else -> HostScreens.callApi(PaymentOrderFetch(target as WalletTxn))
    }
}
