package app.call.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.ToolbarIcons
import app.ui.LoadViewModel
import app.ui.Palette
import app.ui.ViewModelContent
import app.ui.formatCount
import app.ui.viewModelWithKey
import com.valvofen.core.api.CoinPackageList
import com.valvofen.core.api.Wallet
import kotlinx.coroutines.CoroutineScope

// The pieces of the wallet home (walletScreen) and the package picker (showCoinPackages): the
// balance card, the package grid and the history action. The checkout footer is WalletFooter.

/** A palette colour (stored as the packed Long of a Compose Color) as a Color. */
private fun tone(packed: Long) = Color(packed.toULong())

/**
 * The wallet home's body: the balance card, the packages on sale (the first tagged one chosen
 * while nothing is), and the last checkout error. [pendingOrderId] and [scope] belong to the
 * checkout, which the footer runs; the body only shows what it left behind.
 */
@Composable
fun WalletBody(
    vm: LoadViewModel<Wallet>,
    colors: Palette,
    selectedPackageId: MutableState<String?>,
    checkoutError: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") pendingOrderId: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        ViewModelContent(vm) { wallet -> BalanceCard(wallet, colors) }
        val packages = viewModelWithKey("packages") { loadPackages() }
        ViewModelContent(packages) { list ->
            // Picking a package clears the error of a checkout made with another one.
            PackagesGrid(selectedPackageId.value, { id -> selectedPackageId.value = id; checkoutError.value = null }, colors, list)
        }
        checkoutError.value?.let { Text(it, color = tone(colors.bad), fontSize = 13.sp) }
    }
}

/** Total coins in large type, with the paid/bonus split and the coins a running call holds. */
@Composable
private fun BalanceCard(wallet: Wallet, colors: Palette) {
    Column(
        Modifier.fillMaxWidth().background(tone(colors.s1), RoundedCornerShape(16.dp)).padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text("Balance", color = tone(colors.mut), fontSize = 13.sp)
        Text("${formatCount(wallet.totalCoins)} coins", color = tone(colors.tx), fontSize = 28.sp, fontWeight = FontWeight.Bold)
        Text("${wallet.paidCoins} paid · ${wallet.bonusCoins} bonus", color = tone(colors.mut), fontSize = 12.5.sp)
        if (wallet.heldCoins > 0) Text("${wallet.heldCoins} held for a call", color = tone(colors.warn), fontSize = 12.5.sp)
    }
}

/**
 * The packages on sale, in the server's order, each selectable; the tag ("POPULAR") shows on
 * its card. With no package chosen yet ([selectedId] null) the first tagged one is chosen, as
 * CoinPackageSelectCoroutine does, so the pay button has a package from the start.
 */
@Composable
fun PackagesGrid(selectedId: String?, onSelect: (String) -> Unit, colors: Palette, packages: CoinPackageList) {
    // The decompiled suspend lambda is the effect's own block, so the coroutine library creates
    // it (create hands it the scope under the type it casts to) rather than this code invoking it.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(
        packages,
        block = CoinPackageSelectCoroutine(selectedId, packages, PackageChosen(onSelect), null) as suspend CoroutineScope.() -> Unit,
    )
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        for (pkg in packages.items) {
            val selected = pkg.id == selectedId
            Row(
                Modifier.fillMaxWidth()
                    .border(if (selected) 2.dp else 1.dp, tone(if (selected) colors.acc else colors.line), RoundedCornerShape(14.dp))
                    .selectable(selected = selected, onClick = { onSelect(pkg.id) })
                    .padding(14.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Column {
                    Text(pkg.name, color = tone(colors.tx), fontWeight = FontWeight.SemiBold)
                    Text(
                        "${pkg.baseCoins} coins" + (if (pkg.bonusCoins > 0) " + ${pkg.bonusCoins} bonus" else ""),
                        color = tone(colors.mut), fontSize = 12.5.sp,
                    )
                    pkg.tag?.let { Text(it.replace('_', ' '), color = tone(colors.gold), fontSize = 11.sp) }
                }
                Text(pkg.price.display, color = tone(colors.tx), fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

/** CoinPackageSelectCoroutine's callback: it hands over the chosen CoinPackage; the grid keys by id. */
private class PackageChosen(private val onSelect: (String) -> Unit) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        onSelect((p1 as com.valvofen.core.api.CoinPackage).id)
        return Unit
    }
}

/** The wallet top bar's action: opens the transaction history. */
@Composable
fun HistoryAction(onHistory: () -> Unit, colors: Palette) {
    IconButton(onClick = onHistory) {
        // ToolbarIcons' last variant (any above 7) is this action's icon: Filled.History,
        // "Transaction history", in the palette's text colour.
        ToolbarIcons(colors, 8).invoke(R.p_2.of(currentComposer), 0)
    }
}
