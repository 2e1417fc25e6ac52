package screens

import androidx.compose.runtime.DisposableEffectResult
import app.ui.ReportOptions
import com.valvofen.user.MainActivity

/*
 * Key-to-label tables and screens of the navigation's selectors (SelectorLambda 11, 16 and else,
 * ScreenLambda 0). The tables are the tree's own key-to-label lists under the names the selectors
 * read them by.
 */

/** Report reasons: key to label. */
object KeyLabels {
    val entries: List<Pair<String, String>> get() = ReportOptions.reportReasons
}

/** Languages: code to name. */
object OptionLabels {
    val entries: List<Pair<String, String>> get() = ReportOptions.languages
}

/** The wallet route's screen, and report reasons: key to label. */
object MainScreens {
    val labelEntries: List<Pair<String, String>> get() = ReportOptions.reportReasons

    /** The wallet: walletScreen(activity, history, paying, refund policy). */
    @JvmStatic
    fun mainScreen(activity: MainActivity, onHistory: Function0<*>, onPaying: Function0<*>, onRefundPolicy: Function0<*>, composer: R.p_2, @Suppress("UNUSED_PARAMETER") changed: Int) =
        bridge.compose(composer.real) {
            app.call.ui.walletScreen(activity, { onHistory() }, { onPaying() }, { onRefundPolicy() })
        }
}

/** A DisposableEffect's result with nothing to undo. */
class EffectDisposer : DisposableEffectResult {
    override fun dispose() {}
}
