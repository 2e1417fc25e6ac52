package app.sheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.call.ui.SendGiftCoroutine
import app.core.SessionManager
import app.host.ui.HostScreens
import app.ui.LoadingContent
import app.ui.SettingsRow
import app.ui.rememberActionRunner
import app.ui.rememberLoad
import com.valvofen.core.api.Gift
import com.valvofen.user.MainActivity

// The root scaffold's sheets under the package it imports them from (app.call.ui).

/** The coin top-up sheet; [onRetry] runs once a purchase went through. */
@Composable
fun showPaymentSheet(activity: MainActivity, onDismiss: () -> Unit, onRetry: () -> Unit) =
    app.call.ui.showPaymentSheet(activity, onDismiss, onRetry)

/**
 * The gifts sheet of a call. It stands in for CallEndScreens.kt's GiftsSheet while that file waits
 * on the compile-set list: the gift catalogue, a tap sending the gift through SendGiftCoroutine to
 * the call in progress.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GiftsSheet(onDismiss: () -> Unit) {
    val gifts = rememberLoad("gifts") { HostScreens.callApi { it.getGifts() } }
    val runner = rememberActionRunner()
    val selected = remember { mutableStateOf<Gift?>(null) }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        LoadingContent(gifts) { list ->
            for (gift in list.items) {
                SettingsRow(gift.name, "${gift.coins} coins", onClick = {
                    selected.value = gift
                    val call = SessionManager.requireCalls().controller.state.value
                    runner.run { HostScreens.callApi(SendGiftCoroutine(call, selected)); onDismiss() }
                })
            }
        }
    }
}
