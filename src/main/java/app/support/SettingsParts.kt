/*
 * The pieces that SettingsSheets.kt's screens lay out, under the names the screens call them.
 * Each hands the screen's state holders to the content or action class that draws or runs that
 * piece (SettingsScreenContent, ScreenContent, app.ui.ScreenContent, ScreenContent2, ReferralDialogContent,
 * SupportScreenLambda, reportForm, submitReportBar, EmptyStateItem, ActionLauncher, InboxActionRunner), so a
 * screen and the classes behind it share one state.
 */
package app.support

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.ActionRunner
import app.ui.LoadViewModel
import app.ui.LocalAppColors
import app.ui.PagedViewModel
import app.ui.PrimaryButton
import app.ui.SettingsRow
import app.ui.SurfaceCard
import app.ui.link
import app.ui.muted
import com.valvofen.core.api.BlockList
import com.valvofen.core.api.FaqList
import com.valvofen.core.api.Notification
import com.valvofen.core.api.Page
import com.valvofen.core.api.Session
import com.valvofen.core.api.Ticket

/** [cssColor] of a palette colour kept packed (Palette's own fields, such as line). */
fun cssColor(color: Long): String = cssColor(Color(color.toULong()))

/** The blocked list: SettingsScreenContent 1 (once loaded, each block with Unblock). */
@Suppress("UNCHECKED_CAST")
@Composable
fun BlockedHostsContent(blocks: LoadViewModel<BlockList>, runner: ActionRunner) =
    SettingsScreenContent(1, blocks as LoadViewModel<Any?>, runner).Content(Unit)

/** The devices list: SettingsScreenContent 4 (each session, Sign out on the others). */
@Suppress("UNCHECKED_CAST")
@Composable
fun DevicesContent(sessions: LoadViewModel<List<Session>>, runner: ActionRunner) =
    SettingsScreenContent(4, sessions as LoadViewModel<Any?>, runner).Content(Unit)

/** "Log out of all other devices" under the devices list: SettingsScreenContent 2. */
@Suppress("UNCHECKED_CAST")
@Composable
fun DevicesBottomBar(runner: ActionRunner, sessions: LoadViewModel<List<Session>>) {
    Box(Modifier.padding(16.dp)) {
        SettingsScreenContent(2, sessions as LoadViewModel<Any?>, runner).Content(Unit)
    }
}

/**
 * The update screen's store button: ReferralDialogContent 0 (AppActions opens the store listing),
 * handed the decompiled composer view through a remembered composable lambda.
 */
@Composable
fun ColumnScope.UpdateActions(context: Context) =
    bridge.slot1<ColumnScope>(Z.f_2.b(-382350298, ReferralDialogContent(context, 0), currentComposer))(this)

/** "Try again" on the maintenance screen: ScreenContent 0. */
@Composable
fun ColumnScope.RetryAction(onRetry: () -> Unit) = ScreenContent(0, onRetry)(this)

/** "Done" on the report-received screen: ScreenContent 1. */
@Composable
fun ColumnScope.CloseAction(onClose: () -> Unit) = ScreenContent(1, onClose)(this)

/** "New" in the ticket list's top bar: ScreenContent 2. */
@Composable
fun RowScope.NewTicketAction(onNew: () -> Unit) = ScreenContent(2, onNew)(this)

/**
 * The suspended screen's explanation under its reason: what a suspension means for the coins
 * and how an appeal is heard.
 */
@Composable
fun ColumnScope.SuspensionHelp() {
    app.ui.BodyText("Your coins stay in your wallet. If you think this is a mistake, appeal and our safety team will look again.")
}

/** The suspended screen's actions: appeal by ticket, read the guidelines, log out. */
@Composable
fun ColumnScope.SuspendedActions(onAppeal: () -> Unit, onGuidelines: () -> Unit, onLogout: () -> Unit) {
    PrimaryButton("Appeal", onAppeal)
    app.ui.SecondaryButton("Community guidelines", onGuidelines)
    TextButton(onClick = onLogout) { Text("Log out", color = LocalAppColors.current.link) }
}

/**
 * The help screen's body: app.ui.ScreenContent 3 (whose constructor takes the same four in this
 * order): the FAQ with one entry open at a time through [expanded], the policies (opened by slug
 * through [onPolicy]), the grievance officer and "Contact support"; handed the decompiled
 * composer view.
 */
@Composable
fun ColumnScope.HelpContent(
    faq: LoadViewModel<FaqList>,
    onContact: () -> Unit,
    expanded: MutableState<String?>,
    onPolicy: (String) -> Unit,
) = bridge.slot1<ColumnScope>(
    Z.f_2.b(-1381119768, app.ui.ScreenContent(faq, onContact, expanded, onPolicy), currentComposer),
)(this)

/**
 * A legal or help page: ScreenContent2 2 (the page's HTML in the themed web view; a link to
 * another legal page switches [slug]), handed the decompiled composer view.
 */
@Composable
fun PageBody(page: Page, slug: MutableState<String>) =
    bridge.slot1<Page>(Z.f_2.b(-1473482740, ScreenContent2(slug, 2), currentComposer))(page)

/**
 * The new-ticket form: SupportScreenLambda 0 (topic, subject, description and up to three
 * screenshots, a tap on one removes it), handed the decompiled composer view.
 */
@Composable
fun ColumnScope.NewTicketForm(
    category: MutableState<String>,
    linkedCallId: String?,
    subject: MutableState<String>,
    message: MutableState<String>,
    attachments: SnapshotStateList<Uri>,
    picker: ActivityResultLauncher<String>,
) = bridge.slot1<ColumnScope>(
    Z.f_2.b(-1187420733, SupportScreenLambda(category, linkedCallId, subject, message, attachments, picker), currentComposer),
)(this)

/**
 * The new ticket's submit button: ActionLauncher 0 uploads the screenshots and creates the
 * ticket through the runner, then hands the new ticket's id to [onCreated].
 */
@Composable
fun NewTicketBottomBar(
    runner: ActionRunner,
    category: MutableState<String>,
    subject: MutableState<String>,
    message: MutableState<String>,
    onCreated: (String) -> Unit,
    context: Context,
    attachments: SnapshotStateList<Uri>,
    intentCategory: String?,
    intentTitle: String,
) {
    val onSubmit = remember(runner, category, subject, message, onCreated, context, attachments, intentCategory, intentTitle) {
        ActionLauncher(runner, category, subject, message, onCreated, context, attachments, intentCategory, intentTitle)
    }
    Box(Modifier.padding(16.dp)) {
        PrimaryButton(
            "Submit ticket",
            { onSubmit.invoke() },
            enabled = subject.value.isNotBlank() && message.value.isNotBlank(),
            loading = runner.busy,
        )
    }
}

/** The report form: reportForm (ScreenContentLambda.kt), with reason, details and "also block". */
@Composable
fun ColumnScope.ReportForm(
    detail: MutableState<String>,
    targetType: String,
    displayName: String,
    block: MutableState<Boolean>,
    reason: MutableState<String?>,
) = reportForm(detail, targetType, displayName, block, reason)(this)

/**
 * The report screen's submit bar: submitReportBar (FeedbackScreenContent.kt), with the target's
 * type and id, the reason and details, the call it happened on, and whether to block too. That
 * function names its holders after another screen (callId, peerId, origin, submitError), but they
 * reach SubmitReportAction in the order this bar passes them, the last one being "also block".
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ReportBottomBar(
    runner: ActionRunner,
    targetType: String,
    targetId: String,
    reason: MutableState<String?>,
    detail: MutableState<String>,
    callId: String,
    block: MutableState<Boolean>,
    onDone: () -> Unit,
) {
    androidx.compose.foundation.layout.Column(Modifier.padding(16.dp)) {
        submitReportBar(runner, targetType, targetId, reason, detail, callId, block as MutableState<String?>, onDone)(this)
    }
}

/** "Mark all read" in the inbox's top bar: InboxActionRunner 0 (mark read, then reload the list) on the runner. */
@Composable
fun RowScope.NotificationsActions(runner: ActionRunner, notifications: PagedViewModel<Notification>) {
    TextButton(onClick = {
        runner.run(null) { InboxActionRunner(0, notifications)() }
    }, enabled = !runner.busy) {
        Text("Mark all read", color = LocalAppColors.current.link)
    }
}

/**
 * The ticket list: ConversationListContent 1 (the FAQ card, the section label, the tickets with
 * their status chip, then the list's state).
 */
fun LazyListScope.ticketItems(tickets: PagedViewModel<Ticket>, onFaq: () -> Unit, onOpen: (String) -> Unit) {
    ConversationListContent(tickets, { onFaq() }, { id: Any? -> onOpen(id as String) }, 1).invoke(this)
}

/**
 * Sends the ticket screen's reply through the runner: the draft clears and the thread reloads
 * once the server has it (DispatchTask 2: AccountActionContinuation.postTicketReply).
 */
fun sendReply(runner: ActionRunner, ticket: LoadViewModel<Ticket>, ticketId: String, reply: MutableState<String>) {
    DispatchTask(runner, ticket, ticketId, reply, 2).invoke()
}

/** The leading icon of a device row. */
object SessionRowIcons {
    val device: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            androidx.compose.material.icons.Icons.Filled.PhoneAndroid,
            contentDescription = null,
            tint = LocalAppColors.current.link,
        )
    }
}

/** The notification settings' save (AccountActionContinuation.updateNotificationPrefs) as the runner's request. */
@Suppress("UNCHECKED_CAST")
fun SavePrefsAction(vm: LoadViewModel<*>, prefs: com.valvofen.core.api.NotificationPrefs): suspend () -> Unit =
    { AccountActionContinuation.updateNotificationPrefs(vm as LoadViewModel<Any?>, prefs) }
