/*
 * The pieces app.call.ui's CallEndScreens.kt lays out, under the names and named arguments it
 * calls them by: the call-ended screen's body and bottom bar, its close action, and the gifts
 * sheet's body. The decompiled tree has none of them as composables, so each draws its part here,
 * from the screen's own state holders and with the decompiled rating bar (callRatingBar); the gifts
 * sheet's body hands on to SupportScreenLambda's gift body.
 */
package app.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.call.ui.FEEDBACK_TAGS
import app.call.ui.FeedbackTags
import app.call.ui.SendGiftCoroutine
import app.call.ui.StarRatingLabel
import app.call.ui.describeEndReason
import app.core.SessionManager
import app.host.ui.HostScreens
import app.ui.ActionRunner
import app.ui.BodyText
import app.ui.DateTimeText
import app.ui.InputField
import app.ui.LoadViewModel
import app.ui.LoadingContent
import app.ui.Palette
import app.ui.SettingsRow
import app.ui.TagSelector
import com.valvofen.core.api.Call
import com.valvofen.core.api.Gift
import com.valvofen.core.api.GiftList
import com.valvofen.core.api.Wallet

/**
 * The call-ended screen's body, drawn here: how the call ended, with whom, how long and what it
 * cost; the stars ([rating], 0 for none), the feedback tags and the comment; then the decompiled
 * rating bar (callRatingBar: "Submit rating", "Skip" or "Done" to [onDone], and "Report a
 * problem", which hands [onReport] the peer's id). The rating, with the picked tags, goes through a
 * runner on the screen's [snackbarHost].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ColumnScope.FeedbackScreenContent(
    call: LoadViewModel<Call>,
    snackbarHost: SnackbarHostState,
    rating: MutableIntState,
    onDone: () -> Unit,
    selectedTags: MutableState<List<String>>,
    comment: MutableState<String>,
    callId: String,
    onReport: (String) -> Unit,
) {
    LoadingContent(call) { c: Call ->
        BodyText(describeEndReason(c))
        BodyText("${c.peer.displayName} \u00b7 ${DateTimeText.formatDuration(c.connectedSeconds)} \u00b7 ${c.coinsSpent ?: 0} coins")
        Row {
            for (star in 1..5) {
                // StarRatingLabel draws the star, gold up to the rating; a tap gives that many.
                Box(Modifier.clickable { rating.intValue = star }) {
                    StarRatingLabel(star, rating).invoke(R.p_2.of(currentComposer), 0)
                }
            }
        }
        TagSelector(FEEDBACK_TAGS, selectedTags.value.toSet(), { tag ->
            selectedTags.value = if (tag in selectedTags.value) selectedTags.value - tag else selectedTags.value + tag
        })
        InputField(comment.value, { comment.value = it }, "Comment")
    }
    // The rating bar's submit runs in this scope, whose context hands rateCall the picked tags.
    val scope = rememberCoroutineScope { FeedbackTags(selectedTags) }
    val runner = remember(scope, snackbarHost) { ActionRunner(scope, snackbarHost) }
    val submitError = remember { mutableStateOf<String?>(null) }
    // CallPeerInfoAction hands the report callback the peer's id, name and the call's id.
    val report = { peerId: Any?, _: Any?, _: Any? -> onReport(peerId as String) }
    callRatingBar(call, runner, rating, onDone, comment, submitError, callId, report as (Call, String?, String?) -> Unit)(this)
}

/**
 * The call-ended screen's bottom bar as CallEndedScreen places it. It gets the call, tags, comment
 * and stars but no way to submit or leave (no runner, no onDone), so the rating bar sits in the
 * body ([FeedbackScreenContent]) and this draws nothing.
 */
@Composable
fun FeedbackSubmitBar(
    @Suppress("UNUSED_PARAMETER") call: LoadViewModel<Call>,
    @Suppress("UNUSED_PARAMETER") selectedTags: MutableState<List<String>>,
    @Suppress("UNUSED_PARAMETER") comment: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") rating: MutableIntState,
) = Unit

/** The close button at the end of a top bar (the call-ended screen's): [onClick] leaves. */
@Composable
fun RowScope.CloseAction(onClick: () -> Unit) {
    IconButton(onClick = onClick) { Icon(Icons.Filled.Close, contentDescription = "Close") }
}

/**
 * The gifts sheet's body: the wallet's coins, then SupportScreenLambda's gift body (1): the
 * catalogue, a tap picks a gift, "Send" sends it to the call in progress on the sheet's runner
 * (busy meanwhile) and closes the sheet. The runner's busy flag stands for [sending] there.
 */
@Composable
fun SupportScreenLambda(
    gifts: LoadViewModel<GiftList>,
    wallet: Wallet?,
    snackbarHost: SnackbarHostState,
    onDismiss: () -> Unit,
    colors: Palette,
    @Suppress("UNUSED_PARAMETER") sending: MutableState<String?>,
) {
    val scope = rememberCoroutineScope()
    val runner = remember(scope, snackbarHost) { ActionRunner(scope, snackbarHost) }
    val selected = remember { mutableStateOf<Gift?>(null) }
    val call = SessionManager.requireCalls().controller.state.collectAsState().value
    // In line with the gift body's 20 dp sides.
    if (wallet != null) BodyText("Balance: ${wallet.totalCoins} coins", Modifier.padding(horizontal = 20.dp))
    val content = SupportScreenLambda(gifts, call, runner, onDismiss, colors, selected)
    // Run with the force bit: the body skips itself on "unchanged" flags, and a recomposition
    // (the call's clock ticks every second) would then leave the sheet empty.
    content.invoke(null, currentComposer, 1)
}
