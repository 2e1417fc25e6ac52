package app.call.ui

import app.network.callApi
import app.ui.PageOf
import com.valvofen.core.api.Api
import com.valvofen.core.api.CoinPackageList
import com.valvofen.core.api.Order
import com.valvofen.core.api.Wallet
import com.valvofen.core.api.WalletTxn
import okhttp3.ResponseBody

// The requests behind the wallet screens (wallet home, package grid, ledger, transaction detail,
// invoice), each as its screen's loader calls it.

/** The wallet home's balance card. */
suspend fun loadWallet(): Wallet = callApi { getWallet() }

/** The packages on sale through Razorpay, for the grid that picks the first tagged one. */
suspend fun loadPackages(): CoinPackageList = callApi(FetchCoinPackagesCoroutine()) as CoinPackageList

/**
 * One page of the ledger for a filter chip. "all" is the screen's own chip for no filter, which
 * the server knows as no type at all.
 */
suspend fun walletTransactions(type: String, cursor: String?): PageOf<WalletTxn> {
    val page = callApi { getWalletTransactions(type.takeIf { it != "all" }, cursor, TXN_PAGE_SIZE) }
    return PageOf(page.items, page.page.nextCursor)
}

private const val TXN_PAGE_SIZE = 20L

/**
 * The order behind a purchase entry of the ledger (ref_type "order"), for its detail:
 * InboxActionRunner 2 (GET v1/payments/orders/{id}).
 */
suspend fun getOrder(txn: WalletTxn): Order = app.support.InboxActionRunner(2, txn).invoke() as Order

/**
 * GET v1/invoices/{orderId}: the GST invoice PDF of a credited order, streamed. The caller reads
 * the body to its end (which closes it).
 */
suspend fun Api.getInvoice(orderId: String): ResponseBody = getInvoicesByOrderId(orderId)
