@file:JvmName("WalletScreenKt")
@file:JvmMultifileClass

package app.call.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import app.core.SessionManager
import app.host.ui.HostScreens
import app.navigation.FailedState
import app.navigation.IdleState
import app.navigation.PayingState
import app.navigation.PaymentManager
import app.navigation.SuccessState
import app.navigation.VerifyingState
import app.ui.AppTheme
import app.ui.ChipGroup
import app.ui.EmptyState
import app.ui.ListItem
import app.ui.SectionCard
import app.ui.Status
import app.ui.DateTimeText
import app.ui.rememberScope
import app.ui.viewModelWithKey
import app.ui.pagerWithKey
import app.ui.observeState
import app.ui.ViewModelContent
import app.ui.collectAsStateLifecycle
import com.valvofen.core.api.WalletTxn
import com.valvofen.user.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** Filter chips: server `type` value to chip label. */
private val transactionFilters = listOf(
    "all" to "All",
    "PURCHASE" to "Purchases",
    "CALL_CHARGE" to "Calls",
    "CHAT_CHARGE" to "Chats",
    "CALL_REFUND" to "Refunds",
    "GIFT" to "Gifts",
)

/** Coin package grid; [onSelect] receives the tapped package. */
@Composable
fun showCoinPackages(
    selectedId: String?,
    onSelect: (String) -> Unit,
) {
    val vm = viewModelWithKey("packages") { loadPackages() }
    val colors = AppTheme.Typography.current
    ViewModelContent(vm) { PackagesGrid(selectedId, onSelect, colors, it) }
}

/** Post-purchase status: paying → success or failure. */
@Composable
fun paymentStatus(
    onDone: () -> Unit,
    onRetry: () -> Unit,
    onSupport: (orderId: String?) -> Unit,
) {
    val state by PaymentManager.currentOrderState.collectAsStateLifecycle()
    val context = LocalContext.current
    val scope = rememberScope()
    // Example: 100 coins plus 20 bonus gives "120 coins added" and "100 coins + 20 bonus. Order "
    // followed by the first eight characters of the order id in upper case.
    when (val s = state) {
        is SuccessState -> EmptyState(
            icon = Icons.Filled.CheckCircle,
            status = Status.Ok,
            title = DateTimeText.formatCount(s.order.coinsCredited + s.order.bonusCredited) + " coins added",
            subtitle = "${s.order.coinsCredited} coins" +
                (if (s.order.bonusCredited > 0) " + ${s.order.bonusCredited} bonus" else "") +
                ". Order ${s.order.id.take(8).uppercase()}" +
                (s.order.invoiceNo?.let { " · Invoice $it emailed" } ?: "") + ".",
            action = { PaymentSuccessActions(onDone, scope, context, s) },
        )
        is FailedState -> EmptyState(
            icon = Icons.Filled.ErrorOutline,
            status = Status.Bad,
            title = "Payment didn't go through",
            subtitle = s.message,
            action = { PaymentFailedActions(onRetry, onSupport, s) },
        )
        is PayingState, is VerifyingState -> EmptyState(
            icon = Icons.Filled.Schedule,
            status = Status.Gold,
            title = "Confirming payment…",
            subtitle = "This usually takes a few seconds. Don't close the app — we'll add coins as soon as your bank confirms.",
            action = { PaymentPendingActions(scope, onRetry) },
        )
        // With no order in progress, onRetry runs once each time this branch enters composition.
        IdleState -> LaunchedEffect(Unit) { onRetry() }
    }
}

/** Coin top-up bottom sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showPaymentSheet(
    activity: MainActivity,
    onDismiss: () -> Unit,
    onPaid: () -> Unit,
) {
    val active = SessionManager.requireCalls().isActive()
    // Starts with no target corner and keeps its value across recompositions of the sheet.
    val targetCorner = remember { mutableStateOf<Corner?>(null) }
    val scope = rememberScope()
    val callState = SessionManager.requireCalls().store.state.value
    // Skipping the partial state makes the sheet open fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = AppTheme.Typography.current.s1,
    ) {
        CoinTopUpSheet(
            active = active,
            callState = callState,
            scope = scope,
            activity = activity,
            onPaid = onPaid,
            targetCorner = targetCorner,
        )
    }
}

/** Transaction detail; order-linked transactions also load their order. */
@Composable
fun transactionDetail(
    txn: WalletTxn?,
    onBack: () -> Unit,
    onHelp: (reference: String) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberScope()
    if (txn == null) {
        // Nothing to show; step back out of the detail route.
        LaunchedEffect(Unit) { onBack() }
        // Returning early renders nothing while onBack takes effect.
        return
    }
    // Only order-linked transactions with a refId load their order; every other transaction gets a
    // null orderVm.
    val orderVm = if (txn.refType == "order" && txn.refId != null) {
        // Keyed by refId so each order gets its own view model.
        viewModelWithKey("order:${txn.refId}") { getOrder(txn) }
    } else null
    SectionCard(
        title = DateTimeText.capitalize(txn.type),
        onBack = onBack,
        bottomBar = { TxnDetailActions(orderVm, scope, context, txn, onHelp) },
    ) { TxnDetailBody(txn, orderVm) }
}

/** Full transaction ledger, paged, with a type filter. */
@Composable
fun transactionList(
    onBack: () -> Unit,
    onOpen: (WalletTxn) -> Unit,
) {
    // Saveable, so the chosen filter survives configuration changes; "all" matches the first chip.
    var type by rememberSaveable { mutableStateOf("all") }
    // The key includes the filter, so switching chips starts a fresh pager from the first cursor.
    val pager = pagerWithKey("txns:$type") { cursor -> walletTransactions(type, cursor) }
    val listState = rememberLazyListState()
    observeState(listState, pager, 0)
    val colors = AppTheme.Typography.current
    Column(Modifier.fillMaxSize().background(colors.bg)) {
        ListItem(title = "Transactions", onBack = onBack)
        Box(Modifier.padding(horizontal = 20.dp)) {
            // Labels are looked up in the same list the options come from, so first() always finds
            // a match.
            ChipGroup(
                options = transactionFilters.map { it.first },
                selected = type,
                onSelectedChange = { type = it },
                label = { key -> transactionFilters.first { it.first == key }.second },
            )
        }
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(horizontal = 20.dp),
        ) { txnItems(pager, onOpen, colors) }
    }
}

/** Wallet home. */
@Composable
fun walletScreen(
    activity: MainActivity,
    onHistory: () -> Unit,
    onPaying: () -> Unit,
    onRefundPolicy: () -> Unit,
) {
    val vm = viewModelWithKey("wallet") { loadWallet() }
    // Calls vm.refresh() once each time the wallet screen enters composition.
    LaunchedEffect(Unit) { vm.refresh() }
    val selectedPackageId = remember { mutableStateOf<String?>(null) }
    // Unlike the selection and checkout error, the pending order id is saveable and survives
    // configuration changes.
    val pendingOrderId = rememberSaveable { mutableStateOf<String?>(null) }
    val checkoutError = remember { mutableStateOf<String?>(null) }
    val scope = rememberScope()
    val colors = AppTheme.Typography.current
    SectionCard(
        title = "Wallet",
        actions = { HistoryAction(onHistory, colors) },
        padding = 12.dp,
        bottomBar = {
            WalletFooter(scope, activity, pendingOrderId, onPaying, selectedPackageId, checkoutError, onRefundPolicy)
        },
    ) { WalletBody(vm, colors, selectedPackageId, checkoutError, pendingOrderId, scope) }
}
