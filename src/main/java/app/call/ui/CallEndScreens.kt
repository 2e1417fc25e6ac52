/*
 * Builds the post-call screens: a feedback screen that loads one call and collects a rating, tags
 * and a comment, and a bottom sheet that loads gifts next to the wallet balance. Each composable
 * keeps its state locally and passes the same state holders down to shared support composables,
 * which read and change them. describeEndReason turns a call's end reason, or its state when no
 * reason is set, into a line of user-facing text.
 */
package app.call.ui

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import app.core.SessionManager
import app.host.ui.HostScreens
import app.support.CloseAction
import app.support.FeedbackScreenContent
import app.support.FeedbackSubmitBar
import app.support.SupportScreenLambda
import app.ui.AppTheme
import app.ui.LocalPalette
import app.ui.collectState
import app.ui.background
import androidx.compose.material3.ExperimentalMaterial3Api
import app.ui.ScreenScaffold
import app.ui.formatLabel
import app.ui.rememberLoad
import app.ui.rememberSnackbarHost
import com.valvofen.core.api.Call

@Composable
fun CallEndedScreen(callId: String, onDone: () -> Unit, onReport: (String) -> Unit) {
    val call = rememberLoad("call:$callId") { HostScreens.callApi { it.getCall(callId) } }
    // Rating, tags and comment use rememberSaveable so unsent feedback survives activity
    // recreation; they start at 0, an empty list and an empty string.
    val rating = rememberSaveable { mutableIntStateOf(0) }
    val selectedTags = rememberSaveable { mutableStateOf(emptyList<String>()) }
    val comment = rememberSaveable { mutableStateOf("") }
    val snackbarHost = rememberSnackbarHost()

    DisposableEffect(Unit) {
        onDispose { }
    }

    ScreenScaffold(
        title = "Call ended",
        actions = { CloseAction(onClick = onDone) },
        showBack = false,
        content = {
            FeedbackScreenContent(
                call = call,
                snackbarHost = snackbarHost,
                rating = rating,
                onDone = onDone,
                selectedTags = selectedTags,
                comment = comment,
                callId = callId,
                onReport = onReport,
            )
        },
        bottomBar = { FeedbackSubmitBar(call, selectedTags, comment, rating) },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GiftsSheet(onDismiss: () -> Unit) {
    val gifts = rememberLoad("gifts") { HostScreens.callApi { it.getGifts() } }
    // Starts at null and uses plain remember, unlike the feedback fields, so its value is not kept
    // across recreation.
    val sending = remember { mutableStateOf<String?>(null) }
    val snackbarHost = rememberSnackbarHost()
    val colors = LocalPalette.current
    val wallet = collectState(SessionManager.container().wallet.balance).value

    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = colors.background) {
        SupportScreenLambda(
            gifts = gifts,
            wallet = wallet,
            snackbarHost = snackbarHost,
            onDismiss = onDismiss,
            colors = colors,
            sending = sending,
        )
    }
}

/**
 * endReason wins when non-null, otherwise state is matched; e.g. endReason null with state
 * "MISSED" gives "Not answered", and an unlisted value falls through to formatLabel of that same
 * value. SYSTEM_ERROR and FAILED both read "Couldn't connect".
 */
fun describeEndReason(c: Call): String = when (c.endReason ?: c.state) {
    "USER_HANGUP" -> "You ended the call"
    "HOST_HANGUP" -> "${c.peer.displayName} ended the call"
    "USER_DROP" -> "Your connection dropped"
    "HOST_DROP" -> "${c.peer.displayName}'s connection dropped"
    "BOTH_DROP" -> "Connection lost"
    "BALANCE_EXHAUSTED" -> "Your coins ran out"
    "MAX_DURATION" -> "Maximum call length reached"
    "DECLINED" -> "Declined"
    "MISSED" -> "Not answered"
    "CANCELLED" -> "Cancelled"
    "ADMIN_FORCE_END" -> "Ended by our team"
    "MODERATION" -> "Ended by safety moderation"
    "SYSTEM_ERROR" -> "Couldn't connect"
    "FAILED" -> "Couldn't connect"
    else -> formatLabel(c.endReason ?: c.state)
}

val FEEDBACK_TAGS = listOf(
    "Friendly", "Good conversation", "Great video", "Good listener",
    "Poor connection", "Rude", "Asked for money",
)
