package app.call.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ErrorState
import app.ui.LoadViewModel
import app.ui.LoadingPlaceholder
import app.ui.PagedViewModel
import app.ui.Palette
import app.ui.ViewModelContent
import app.ui.formatDate
import app.ui.formatLabel
import com.valvofen.core.api.Order
import com.valvofen.core.api.WalletTxn

// The ledger's rows (transactionList) and a transaction's detail body (transactionDetail).

/** A palette colour (stored as the packed Long of a Compose Color) as a Color. */
private fun txnTone(packed: Long) = Color(packed.toULong())

/** Credits in the ok colour with a plus sign, debits in the text colour with a minus sign. */
private fun signedCoins(coins: Long) = (if (coins > 0) "+" else "") + coins + " coins"

/**
 * The ledger's rows, newest first as the server pages them; each opens its detail. The pager's
 * first load, its error and the empty ledger each get a row of their own.
 */
fun LazyListScope.txnItems(pager: PagedViewModel<WalletTxn>, onOpen: (WalletTxn) -> Unit, colors: Palette) {
    items(pager.items, key = { it.id }) { txn -> TxnRow(txn, colors) { onOpen(txn) } }
    val error = pager.error
    when {
        error != null -> item { ErrorState(error.message, onRetry = { pager.loadMore() }) }
        pager.loading -> item { LoadingPlaceholder() }
        pager.hasLoaded && pager.items.isEmpty() -> item {
            Text("No transactions yet", color = txnTone(colors.mut), modifier = Modifier.padding(vertical = 24.dp))
        }
    }
}

@Composable
private fun TxnRow(txn: WalletTxn, colors: Palette, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Column(Modifier.weight(1f)) {
            Text(txn.description, color = txnTone(colors.tx), fontWeight = FontWeight.Medium)
            Text(formatLabel(txn.type) + " · " + formatDate(txn.createdAt), color = txnTone(colors.mut), fontSize = 12.sp)
        }
        Text(signedCoins(txn.coins), color = txnTone(if (txn.coins > 0) colors.ok else colors.tx), fontWeight = FontWeight.SemiBold)
    }
}

/**
 * A transaction's detail: the coins (paid and bonus), what it was, when, its reference, and for a
 * purchase the order behind it ([orderVm], null for entries not linked to an order).
 */
@Composable
fun TxnDetailBody(txn: WalletTxn, orderVm: LoadViewModel<Order>?) {
    Column(Modifier.fillMaxWidth().padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(signedCoins(txn.coins), fontSize = 28.sp, fontWeight = FontWeight.Bold)
        Text("${txn.paidCoins} paid · ${txn.bonusCoins} bonus", fontSize = 13.sp)
        Text(txn.description)
        Text(formatDate(txn.createdAt), fontSize = 13.sp)
        Text("Reference ${txn.id}", fontSize = 12.sp)
        if (orderVm != null) {
            ViewModelContent(orderVm) { order ->
                Text("Order ${order.id.take(8).uppercase()} · ${formatLabel(order.status)}", fontSize = 13.sp)
                order.invoiceNo?.let { Text("Invoice $it", fontSize = 13.sp) }
            }
        }
    }
}
