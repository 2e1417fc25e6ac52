package app.call.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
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
import app.ui.ScreenScaffold
import app.ui.rememberActionRunner
import app.ui.rememberLoad
import androidx.compose.ui.unit.dp
import app.support.callRatingBar
import com.valvofen.core.api.Call

/**
 * The call-summary route's screen under the name the route graph calls it by. It stands in for
 * CallEndScreens.kt's CallEndedScreen while that file waits on the compile-set list (it calls
 * FeedbackScreenContent and FeedbackSubmitBar as composables nothing defines): the ended call and a
 * star rating with a comment, drawn here, above the decompiled rating bar (callRatingBar in
 * app.support's FeedbackScreenContent.kt: "Submit rating", or "Skip" with no stars, or "Done" for a
 * call that never connected, and "Report a problem" about the peer).
 */
object CallEndScreens {
    /** call-summary/{id}: [onBack] goes home, [onReport] reports the peer (id, name, call id). */
    fun callEndScreen(id: String, onBack: () -> Unit, onReport: (Any?, Any?, Any?) -> Unit, composer: R.p_2, @Suppress("UNUSED_PARAMETER") i: Int) =
        bridge.compose(composer.real) { CallSummary(id, onBack, onReport) }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun CallSummary(callId: String, onDone: () -> Unit, onReport: (Any?, Any?, Any?) -> Unit) {
    val call = rememberLoad("call:$callId") { HostScreens.callApi { it.getCall(callId) } }
    val rating = rememberSaveable { mutableIntStateOf(0) }
    val comment = rememberSaveable { mutableStateOf("") }
    val submitError = rememberSaveable { mutableStateOf<String?>(null) }
    val runner = rememberActionRunner()
    ScreenScaffold(
        title = "Call ended",
        bottomBar = {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The bar's report callback receives the peer's id and name and the call's id.
                callRatingBar(call, runner, rating, onDone, comment, submitError, callId, onReport as (Call, String?, String?) -> Unit)(this)
            }
        },
    ) {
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
        }
    }
}
