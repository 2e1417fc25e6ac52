package app.call.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import app.host.ui.HostScreens
import app.ui.BodyText
import app.ui.DateTimeText
import app.ui.InputField
import app.ui.LoadingContent
import app.ui.PrimaryButton
import app.ui.ScreenScaffold
import app.ui.SecondaryButton
import app.ui.rememberActionRunner
import app.ui.rememberLoad

/**
 * The call-summary route's screen under the name the route graph calls it by. It stands in for
 * CallEndScreens.kt's CallEndedScreen while that file waits on the compile-set list (its feedback
 * content classes in app.support don't compile yet): the same job from the same request objects —
 * the ended call, a star rating with a comment sent through SubmitRatingAction, and "Report a
 * problem" about the peer.
 */
object CallEndScreens {
    /** call-summary/{id}: [onBack] goes home, [onReport] reports the peer (id, name, call id). */
    fun callEndScreen(id: String, onBack: () -> Unit, onReport: (Any?, Any?, Any?) -> Unit, composer: R.p_2, @Suppress("UNUSED_PARAMETER") i: Int) =
        bridge.compose(composer.real) { CallSummary(id, onBack, onReport) }
}

@Composable
private fun CallSummary(callId: String, onDone: () -> Unit, onReport: (Any?, Any?, Any?) -> Unit) {
    val call = rememberLoad("call:$callId") { HostScreens.callApi { it.getCall(callId) } }
    val rating = rememberSaveable { mutableIntStateOf(0) }
    val comment = rememberSaveable { mutableStateOf("") }
    val submitting = rememberSaveable { mutableStateOf(false) }
    val runner = rememberActionRunner()
    ScreenScaffold(title = "Call ended") {
        LoadingContent(call) { c ->
            BodyText("${c.peer.displayName} · ${DateTimeText.formatDuration(c.connectedSeconds)} · ${c.coinsSpent ?: 0} coins")
            Row {
                for (star in 1..5) {
                    Icon(
                        if (star <= rating.intValue) Icons.Filled.Star else Icons.Filled.StarBorder,
                        contentDescription = "$star stars",
                        modifier = Modifier.clickable { rating.intValue = star },
                    )
                }
            }
            InputField(comment.value, { comment.value = it }, "Comment")
            PrimaryButton("Submit", onClick = {
                if (rating.intValue > 0) runner.run { SubmitRatingAction(runner, { onDone() }, callId, rating, comment, submitting) } else onDone()
            })
            SecondaryButton("Report a problem", onClick = { onReport(c.peer.id, c.peer.displayName, callId) })
        }
    }
}
