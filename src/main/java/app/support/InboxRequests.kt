/*
 * The requests InboxActionRunner's kinds 1 and 2 run, and the names its kind 1 state is typed by.
 */
package app.support

import androidx.compose.runtime.MutableState
import app.ui.PageOf
import com.valvofen.core.api.Api
import com.valvofen.core.api.HostCard
import com.valvofen.core.api.Order
import com.valvofen.core.api.WalletTxn

/** One page of results: the paged lists' [PageOf]. */
typealias Page<T> = PageOf<T>

/** A host as a page of the catalogue holds it: its card. */
typealias HostDetails = HostCard

/**
 * The first page of the host catalogue (GET v1/hosts, no filters, the server's order), kept in
 * [state] and returned.
 */
fun FetcherFactory(state: MutableState<Page<HostDetails>?>): suspend (Api) -> Page<HostDetails> = { api ->
    val list = api.getHosts(null, null, null, null, null, null, null, null, null, null, null)
    PageOf(list.items, list.page.nextCursor).also { state.value = it }
}

/** The order behind a purchase entry of the ledger: app.call.ui.getOrder's request. */
fun PaymentOrderFetch(txn: WalletTxn): suspend (Api) -> Order =
    { api -> api.getPaymentsOrdersByOrderId(requireNotNull(txn.refId) { "transaction ${txn.id} has no order" }) }
