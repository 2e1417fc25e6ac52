package app.call.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.call.CallUiState
import app.navigation.SuccessState
import app.ui.ActionRunner
import app.ui.LoadState
import app.ui.LoadViewModel
import app.ui.LocalPalette
import app.ui.LocalSnackbarHostState
import app.ui.PrimaryButton
import app.ui.SecondaryButton
import app.ui.currentState
import com.valvofen.core.api.Order
import com.valvofen.core.api.WalletTxn
import com.valvofen.user.MainActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The wallet screens' pieces that WalletScreenKt.kt calls under these names: the payment status
// and transaction detail buttons, the top-up sheet's body as a composable, and the wallet's
// reload on entry.

/** Reloads the wallet while its balance stays on screen (the wallet home does it on each entry). */
fun LoadViewModel<*>.refresh() = refresh(true)

/**
 * The top-up sheet's body (showPaymentSheet): the CoinTopUpSheet content with its pay button on
 * a runner of [scope], so a checkout that fails to open reaches the snackbar. [active] is a call
 * running, which switches the texts; [targetCorner] holds the chosen package.
 */
@Composable
fun ColumnScope.CoinTopUpSheet(
    active: Boolean,
    callState: CallUiState,
    scope: CoroutineScope,
    activity: MainActivity,
    onPaid: () -> Unit,
    targetCorner: MutableState<Corner?>,
) {
    val snackbarHost = LocalSnackbarHostState.current
    val runner = remember(scope, snackbarHost) { ActionRunner(scope, snackbarHost) }
    with(CoinTopUpSheet(active, callState, runner, activity, onPaid, targetCorner)) { content() }
}

/**
 * Opens an order's GST invoice ([openInvoice]) from a button: busy while it downloads, and a
 * failure stays under the button rather than leaving the screen.
 */
@Composable
private fun InvoiceButton(label: String, scope: CoroutineScope, context: Context, orderId: String) {
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    SecondaryButton(label, onClick = {
        scope.launch {
            busy.value = true
            error.value = null
            try {
                openInvoice(context, orderId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error.value = e.message ?: "The invoice couldn't be opened."
            } finally {
                busy.value = false
            }
        }
    }, modifier = Modifier.fillMaxWidth(), loading = busy.value)
    error.value?.let { Text(it, color = Color(LocalPalette.current.bad.toULong()), fontSize = 12.sp) }
}

/**
 * A credited payment: back to where the purchase started, and its GST invoice once the server
 * has issued one (its number is on the order).
 */
@Composable
fun PaymentSuccessActions(onDone: () -> Unit, scope: CoroutineScope, context: Context, state: SuccessState) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        PrimaryButton("Done", onClick = onDone, modifier = Modifier.fillMaxWidth())
        if (state.order.invoiceNo != null) InvoiceButton("Download invoice", scope, context, state.order.id)
    }
}

/**
 * The transaction detail's buttons: the GST invoice when the entry is a purchase whose order has
 * one ([orderVm] loaded), and help with this entry, which [onHelp] gets by its reference (the
 * order or call it came from, else the entry itself).
 */
@Composable
fun TxnDetailActions(
    orderVm: LoadViewModel<Order>?,
    scope: CoroutineScope,
    context: Context,
    txn: WalletTxn,
    onHelp: (reference: String) -> Unit,
) {
    val order = (orderVm?.currentState() as? LoadState.Success)?.content as Order?
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (order?.invoiceNo != null) InvoiceButton("Download GST invoice", scope, context, order.id)
        SecondaryButton("Get help with this", onClick = { onHelp(txn.refId ?: txn.id) }, modifier = Modifier.fillMaxWidth())
    }
}
