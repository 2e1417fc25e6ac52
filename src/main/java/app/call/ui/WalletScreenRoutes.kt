@file:JvmName("WalletScreenKt")
@file:JvmMultifileClass

package app.call.ui

import bridge.compose
import com.valvofen.core.api.WalletTxn
import com.valvofen.user.MainActivity

// The wallet screens as the route graph (RouteContent, Kotlin) and the decompiled Java
// (ArrayComposable, WalletTxnContent) call them: with the composer by hand, under the graph's
// parameter names. Each runs the screen of WalletScreenKt.kt.

/** The wallet route (ArrayComposable kind 1): [walletScreen]. */
fun walletScreen(
    activity: MainActivity,
    onHistory: () -> Unit,
    onPaying: () -> Unit,
    onRefundPolicy: () -> Unit,
    composer: R.p_2,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = compose(composer.real) { walletScreen(activity, onHistory, onPaying, onRefundPolicy) }

/**
 * The payment route: [paymentStatus] with [onBack] as its done, [onContinue] as its retry (back to
 * the wallet) and [onCoinHistDetail] as its support link, which opens a ticket about the order.
 */
fun paymentStatus(
    onBack: () -> Unit,
    onContinue: () -> Unit,
    onCoinHistDetail: (String) -> Unit,
    composer: R.p_2,
    @Suppress("UNUSED_PARAMETER") i: Int,
) = compose(composer.real) {
    @Suppress("UNCHECKED_CAST")
    paymentStatus(onBack, onContinue, onCoinHistDetail as (String?) -> Unit)
}

/**
 * The transactions route: [transactionList]. The graph's [onDetail] (RouteNavigation 8) stores the
 * tapped WalletTxn itself for the detail route, though the graph declares it as taking a String.
 */
fun transactionList(
    onBack: () -> Unit,
    onDetail: (String) -> Unit,
    composer: R.p_2,
    @Suppress("UNUSED_PARAMETER") i: Int,
) = compose(composer.real) {
    @Suppress("UNCHECKED_CAST")
    transactionList(onBack, onDetail as (WalletTxn) -> Unit)
}

/**
 * The transaction route (and WalletTxnContent, its restarter): [transactionDetail]. The graph's
 * [onBuy] (RouteNavigation 9) opens a support ticket about the WalletTxn itself, so help with the
 * entry hands it the transaction, whatever reference the detail names.
 */
fun transactionDetail(
    txn: WalletTxn?,
    onBack: () -> Unit,
    onBuy: (String) -> Unit,
    composer: R.p_2,
    @Suppress("UNUSED_PARAMETER") i: Int,
) = compose(composer.real) {
    @Suppress("UNCHECKED_CAST")
    transactionDetail(txn, onBack) { _ -> (onBuy as (WalletTxn?) -> Unit)(txn) }
}
