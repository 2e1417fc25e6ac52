/*
 * Compose screens for settings, support tickets, notifications, legal pages and full-screen status
 * states such as update, maintenance and suspension. Most screens follow one pattern: they
 * remember a keyed load state or a cursor-paged list and an action runner, then pass the same
 * instances to the scaffold body and the bottom bar, so content and buttons observe one shared
 * state. Form screens keep their fields in rememberSaveable holders and pass the holders down
 * rather than plain values, so child composables write straight back into the screen's state.
 * Status screens keep no state of their own and only fill in StatusScreen.
 */
package app.support

import app.ui.ActionHandler
import app.ui.DispatchLambda
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.AppScaffold
import app.ui.Formats
import app.ui.InputField
import app.ui.LoadMoreEffect
import app.ui.LoadStateContent
import app.ui.Loaded
import app.ui.LocalAppColors
import app.ui.StatusScreen
import app.ui.Tone
import app.ui.ToneChip
import app.ui.TopBar
import app.ui.accent
import app.ui.currentState
import app.ui.background
import app.ui.card
import app.ui.highlight
import app.ui.link
import app.ui.muted
import app.ui.onAccent
import app.ui.surface
import app.ui.text
import app.ui.rememberActionRunner
import app.ui.rememberLoadState
import app.ui.rememberPagedList
import com.valvofen.core.api.Page
import com.valvofen.core.api.Ticket

/**
 * Twelve lowercase category keys, kept in the order listed.
 */
val categories = listOf(
    "call", "payment", "refund", "chat", "reel", "payout",
    "earnings", "kyc", "account", "technical", "safety", "other",
)

@Composable
fun blockedHostsScreen(onBack: () -> Unit) {
    // The "blocks" key identifies this load state, and the same state and runner are passed to the
    // content.
    val blocks = rememberLoadState("blocks") { loadBlocks() }
    val runner = rememberActionRunner()
    AppScaffold("Blocked hosts", onBack) {
        BlockedHostsContent(blocks, runner)
    }
}

@Composable
fun devicesScreen(onBack: () -> Unit) {
    // The bottom bar and the content receive the same sessions state and runner, so an action
    // started in one is reflected in the other.
    val sessions = rememberLoadState("sessions") { loadSessions() }
    val runner = rememberActionRunner()
    AppScaffold(
        "Devices",
        onBack,
        bottomBar = { DevicesBottomBar(runner, sessions) },
    ) {
        DevicesContent(sessions, runner)
    }
}

@Composable
fun updateRequiredScreen() {
    // The context is taken during composition and handed to the actions, which run outside
    // composition.
    val context = LocalContext.current
    StatusScreen(
        Icons.Filled.Refresh,
        Tone.Acc,
        "Update required",
        "This version is no longer supported. Update to keep calling and chatting safely.",
        actions = { UpdateActions(context) },
    )
}

@Composable
fun helpScreen(onBack: () -> Unit, onPolicy: (String) -> Unit, onContact: () -> Unit) {
    val faq = rememberLoadState("faq:user") { loadUserFaq() }
    // This holds the key of the one expanded FAQ entry, or null when all are collapsed. Because it
    // is saveable, it survives configuration changes.
    val expanded = rememberSaveable { mutableStateOf<String?>(null) }
    AppScaffold("Help & policies", onBack) {
        HelpContent(faq, onContact, expanded, onPolicy)
    }
}

@Composable
fun htmlView(
    html: String,
    modifier: Modifier = Modifier.fillMaxSize(),
    onLink: (String) -> Unit,
) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    // Theme colours are turned into hex strings on every recomposition, so the stylesheet follows
    // the current theme.
    val text = cssColor(colors.text)
    val background = cssColor(colors.background)
    val link = cssColor(colors.link)
    val line = cssColor(colors.line)
    // The body padding is 4px on top, 20px on the sides and 24px at the bottom. Tables take full
    // width with collapsed 1px borders in the theme's line colour.
    val css = "body{font-family:sans-serif;font-size:15px;line-height:1.6;color:" + text +
        ";background:" + background + ";padding:4px 20px 24px}a{color:" + link +
        "}h1,h2,h3{line-height:1.25}table{border-collapse:collapse;width:100%}td,th{border:1px solid " + line +
        ";padding:6px;text-align:left;vertical-align:top}"
    // Links to other legal pages are handed to onLink with their slug.
    val legalLink = Regex("/legal/([a-z-]+)/?$")
    // The factory builds the view once, while update reapplies the CSS and HTML whenever this
    // composable recomposes with new values.
    AndroidView(
        factory = { legalWebView(legalLink, onLink, context) },
        modifier = modifier,
        update = { view -> showHtml(view, css, html) },
    )
}

/**
 * For sRGB colours, Compose packs ARGB into the upper 32 bits of Color.value. Shifting right by 32
 * and masking with 0xFFFFFF drops the alpha. For example, Color(0xFF1A2B3C) gives "#1A2B3C", and
 * any transparency is lost.
 */
fun cssColor(color: Color): String =
    String.format("#%06X", (color.value shr 32).toInt() and 0xFFFFFF)

@Composable
fun maintenanceScreen(message: String, onRetry: () -> Unit) {
    StatusScreen(
        Icons.Filled.Build,
        Tone.Gold,
        "We'll be right back",
        if (message.isBlank()) "Scheduled maintenance. Your coins and chats are safe." else message,
        actions = { RetryAction(onRetry) },
    )
}

@Composable
fun newTicketScreen(
    onBack: () -> Unit,
    onCreated: (String) -> Unit,
    prefillCategory: String,
    callId: String?,
    orderId: String,
    intentMessage: String = "",
) {
    // The category is seeded from prefillCategory only on first composition. Later changes to that
    // argument do not reset it.
    val category = rememberSaveable { mutableStateOf(prefillCategory) }
    val subject = rememberSaveable { mutableStateOf("") }
    val message = rememberSaveable { mutableStateOf("") }
    // Attachments use plain remember, unlike the saveable text fields, so the selected Uris are
    // not kept across configuration changes.
    val attachments = remember { mutableStateListOf<Uri>() }
    val context = LocalContext.current
    val runner = rememberActionRunner()
    // GetMultipleContents returns an empty list when the user cancels, which adds nothing. Each
    // pick appends to the list, so repeated picks accumulate and the same Uri can appear twice.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) {
        attachments.addAll(it)
    }
    AppScaffold(
        "New ticket",
        onBack,
        bottomBar = {
            NewTicketBottomBar(
                runner, category, subject, message, onCreated, context, attachments, callId, orderId,
            )
        },
    ) {
        NewTicketForm(category, callId, subject, message, attachments, picker)
    }
}

@Composable
fun notificationsScreen(onBack: () -> Unit, onOpenLink: (String?) -> Unit) {
    // Pages are fetched by cursor under the "notifications" key.
    val notifications = rememberPagedList("notifications") { cursor -> loadNotifications(cursor) }
    val runner = rememberActionRunner()
    val listState = rememberLazyListState()
    // The same listState is given to the LazyColumn, so this effect sees the scroll position of
    // the visible list.
    LoadMoreEffect(listState, notifications, 0)
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxSize().background(colors.background)) {
        TopBar("Notifications", onBack, actions = { NotificationsActions(runner, notifications) })
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = listState,
            contentPadding = PaddingValues(2.dp, 20.dp),
        ) {
            ActionHandler(notifications, 3, onOpenLink)(this)
        }
    }
}

@Composable
fun pageScreen(slug: String, onBack: () -> Unit) {
    // The slug starts from the argument but lives in saveable state. PageBody receives the holder
    // and can switch to another page without leaving this screen.
    val currentSlug = rememberSaveable { mutableStateOf(slug) }
    // The key is rebuilt from the current slug, so each slug gets its own load state.
    val page = rememberLoadState("page:" + currentSlug.value) { loadPage(currentSlug.value) }
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxSize().background(colors.background)) {
        // Until the page is Loaded, the title is empty and the subtitle is null. Once loaded, the
        // subtitle reads like "Version 3 · Updated " followed by the formatted date.
        val current = (page.currentState() as? Loaded)?.data as Page?
        val title = current?.title ?: ""
        val subtitle = if (current != null) {
            "Version " + current.version + " \u00b7 Updated " + Formats.date(current.publishedAt)
        } else {
            null
        }
        TopBar(title, onBack, subtitle)
        Box(Modifier.weight(1f)) {
            LoadStateContent(page) { PageBody(it, currentSlug) }
        }
    }
}

@Composable
fun reportScreen(
    targetType: String,
    targetId: String,
    displayName: String,
    onBack: () -> Unit,
    onDone: () -> Unit,
    callId: String,
    blockToo: Boolean = true,
) {
    // The reason stays null until the user picks one. The block toggle starts as [blockToo].
    val reason = rememberSaveable { mutableStateOf<String?>(null) }
    val detail = rememberSaveable { mutableStateOf("") }
    val block = rememberSaveable { mutableStateOf(blockToo) }
    val runner = rememberActionRunner()
    AppScaffold(
        "Report $displayName",
        onBack,
        bottomBar = {
            ReportBottomBar(runner, targetType, targetId, reason, detail, callId, block, onDone)
        },
    ) {
        ReportForm(detail, targetType, displayName, block, reason)
    }
}

@Composable
fun reportReceivedScreen(onClose: () -> Unit) {
    StatusScreen(
        Icons.Filled.CheckCircle,
        Tone.Ok,
        "Report received",
        "A safety specialist will review it within 24 hours. The person has been blocked for you.",
        actions = { CloseAction(onClose) },
    )
}

@Composable
fun suspendedScreen(
    reason: String,
    until: String?,
    onAppeal: () -> Unit,
    onGuidelines: () -> Unit,
    onLogout: () -> Unit,
) {
    // When until is present, the date is appended on its own line, giving "<reason>\nRestricted
    // until <date>.". Otherwise only the reason is shown.
    val restriction = until?.let { "\nRestricted until " + Formats.date(it) + "." } ?: ""
    StatusScreen(
        Icons.Filled.Lock,
        Tone.Bad,
        "Account suspended",
        reason + restriction,
        { SuspensionHelp() },
        { SuspendedActions(onAppeal, onGuidelines, onLogout) },
    )
}

@Composable
fun ticketScreen(ticketId: String, onBack: () -> Unit) {
    val ticket = rememberLoadState("ticket:$ticketId") { loadTicket(ticketId) }
    val reply = rememberSaveable { mutableStateOf("") }
    val runner = rememberActionRunner()
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxSize().background(colors.background)) {
        // This is null while loading or after a failure, so the top bar falls back to "Ticket"
        // with no subtitle.
        val current = (ticket.currentState() as? Loaded)?.data as Ticket?
        TopBar(current?.subject ?: "Ticket", onBack, current?.category)
        Box(Modifier.weight(1f)) {
            LoadStateContent(ticket) { LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) { DispatchLambda(5, it)(this) } }
        }
        // A ticket counts as closed only once it has loaded with status "CLOSED". While loading,
        // the reply field stays enabled.
        val closed = current?.status == "CLOSED"
        Row(
            Modifier
                .fillMaxWidth()
                .background(colors.surface)
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.weight(1f)) {
                InputField(
                    reply.value,
                    { reply.value = it },
                    if (closed) "This ticket is closed" else "Reply",
                    placeholder = "Write a reply\u2026",
                    maxLength = 2000,
                    enabled = !closed,
                )
            }
            // Sending requires non-blank text, no running action and an open ticket. The busy
            // check stops a second tap from sending while the first send is still running.
            val canSend = !reply.value.isBlank() && !runner.busy && !closed
            IconButton(
                onClick = { sendReply(runner, ticket, ticketId, reply) },
                enabled = canSend,
            ) {
                Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Send")
            }
        }
    }
}

@Composable
fun supportScreen(
    onBack: () -> Unit,
    onNew: () -> Unit,
    onOpen: (String) -> Unit,
    onFaq: () -> Unit,
) {
    // Tickets are paged by cursor under the "tickets" key. Unlike notifications, this list has no
    // LoadMoreEffect attached.
    val tickets = rememberPagedList("tickets") { cursor -> loadTickets(cursor) }
    // The list's view-model outlives a visit to a new ticket or a thread: coming back reloads it,
    // so a ticket just raised (or answered) shows.
    LaunchedEffect(Unit) { if (tickets.hasLoaded) tickets.refresh() }
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxSize().background(colors.background)) {
        TopBar("Help & support", onBack, actions = { NewTicketAction(onNew) })
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(2.dp, 20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            ticketItems(tickets, onFaq, onOpen)
        }
    }
}
