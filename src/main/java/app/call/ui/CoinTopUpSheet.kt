/*
 * Renders the coin-buying sheet from state held by the instance: the texts depend on topUp and on
 * the wallet's peer name, the package list writes the pick into selectedPackage, and the pay
 * button reads it back to launch a payment through paymentState, whose busy flag shows as the
 * button's loading state.
 */
package app.call.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.call.CallUiState
import app.ui.ActionRunner
import app.ui.BodyText
import app.ui.PrimaryButton
import com.valvofen.core.api.CoinPackage
import com.valvofen.user.MainActivity

// Bottom-sheet content for buying coins: a package picker and a pay button.
// [topUp] switches the texts for a top-up made during a running call.
class CoinTopUpSheet(
    private val topUp: Boolean,
    private val wallet: CallUiState,
    private val paymentState: ActionRunner,
    private val activity: MainActivity,
    private val onPay: () -> Unit,
    private val selectedPackage: MutableState<CoinPackage?>,
) {
    /**
     * Declared on ColumnScope, so callers must invoke it inside a column's scope.
     */
    @Composable
    fun ColumnScope.content() {
        Column(modifier = Modifier.padding(horizontal = 20.dp).padding(bottom = 28.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
            Text(if (topUp) "Top up without leaving" else "Add coins", style = MaterialTheme.typography.titleLarge)
            // topUp takes precedence; otherwise a non-blank peer name means a call lacked coins;
            // otherwise the general hint shows.
            BodyText(if (topUp) "Your call continues while you pay." else if (wallet.peerName.isNotBlank()) "Not enough coins for this call." else "Coins are used for calls, chats and gifts.", fontSize = 13.5.sp)
            val selected = selectedPackage
            // The keyless remember keeps the first select lambda, which stays bound to the state
            // captured at that point.
            showCoinPackages(selectedId = selected.value?.id, onSelect = remember { { pkg: CoinPackage -> selected.value = pkg } })

            // Rebuilt when any key changes; it reads the selection at click time and does nothing
            // if no package is chosen.
            val pay: () -> Unit = remember(paymentState, activity, onPay) {
                {
                    selectedPackage.value?.let { pkg -> paymentState.launch(activity, pkg, onPay) }
                }
            }

            PrimaryButton(
                text = selectedPackage.value?.let { pkg -> "Pay ${pkg.price.display}" } ?: "Pay",
                onClick = pay,
                enabled = selectedPackage.value != null,
                loading = paymentState.isBusy(),
            )
            BodyText("Prices include 18% GST. Coins are non-refundable.", fontSize = 11.5.sp)
        }
    }
}
