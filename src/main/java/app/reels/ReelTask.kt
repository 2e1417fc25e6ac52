package app.reels

import androidx.compose.runtime.MutableState
import app.navigation.PaymentTask
import app.ui.ActionRunner
import com.valvofen.core.api.Reel

/**
 * PaymentTask's mode [kind] under the argument order DispatchTask 4 builds it by; mode 1 reports
 * [reel] with the reason held in [reason] (POST v1/reels/{id}/report), then empties [sheet] (the
 * report sheet's reel, which closes it) and thanks the user through [runner].
 */
fun ReelTask(runner: ActionRunner, reel: Reel, reason: MutableState<*>, sheet: MutableState<*>, kind: Int): suspend () -> Unit {
    val task = PaymentTask(kind, runner, reel, reason, sheet)
    return { task() }
}
