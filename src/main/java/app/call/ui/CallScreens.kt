package app.call.ui

import R.p_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.host.ui.HostScreens
import app.host.ui.liveStatus
import app.network.callApi
import app.ui.Avatar
import app.ui.BodyText
import app.ui.DateTimeText
import app.ui.ListRow
import app.ui.LoadMoreEffect
import app.ui.LoadingContent
import app.ui.LocalPalette
import app.ui.PageOf
import app.ui.PagerContent
import app.ui.PrimaryButton
import app.ui.ScreenScaffold
import app.ui.SecondaryButton
import app.ui.SectionHeader
import app.ui.danger
import app.ui.formatLabel
import app.ui.primary
import app.ui.rememberActionRunner
import app.ui.rememberLoad
import app.ui.rememberPagedViewModel
import bridge.compose
import com.valvofen.core.api.Call
import com.valvofen.core.api.Favourite

/**
 * The call history, one call's details and the favourites, under the names and parameter names
 * the route graph (RouteContent) calls them by. The parameter names are the graph's; what each
 * callback does is said at each screen.
 */
object CallScreens {
    /** The calls route: [onCallClicked] goes back, [onCallerClicked] opens a call's details, [onMessageClicked] a host. */
    fun callsScreen(
        onCallClicked: () -> Unit, onCallerClicked: (String) -> Unit, onMessageClicked: (String) -> Unit,
        composer: p_2, @Suppress("UNUSED_PARAMETER") i: Int,
    ) = compose(composer.real) { CallHistoryScreen(onCallClicked, onCallerClicked, onMessageClicked) }

    /**
     * The call-detail/{id} route: [onBack] goes back, [onReport] opens the host (by id),
     * [onOpenReport] reports the host (id, name, call id), [onViewProfile] opens a support ticket
     * about the call (call id).
     */
    fun callDetailsScreen(
        id: String, onBack: () -> Unit, onReport: (String) -> Unit, onOpenReport: (String, String, String) -> Unit,
        onViewProfile: (String) -> Unit, composer: p_2, @Suppress("UNUSED_PARAMETER") i: Int,
    ) = compose(composer.real) { CallDetailScreen(id, onBack, onReport, onOpenReport, onViewProfile) }

    /** The favourites route: [onSelectUser] goes back, [onBack] opens a host (by id). */
    fun favouritesScreen(onSelectUser: () -> Unit, onBack: (String) -> Unit, composer: p_2, @Suppress("UNUSED_PARAMETER") i: Int) =
        compose(composer.real) { FavouritesScreen(onSelectUser, onBack) }
}

/** The call list's tabs: the server's outcome filter and its label (null is every call). */
private val callTabs = listOf(null to "All", "missed" to "Missed", "completed" to "Completed")

/** A call's type and how it went, for its row and its details. */
private fun callSummary(call: Call): String {
    val type = if (call.callType == "VIDEO") "Video" else "Audio"
    return if (call.connectedSeconds > 0) "$type · ${DateTimeText.formatDuration(call.connectedSeconds)}" + (call.coinsSpent?.let { " · $it coins" } ?: "")
    else "$type · ${formatLabel(call.endReason ?: call.state)}"
}

/**
 * The calls made and received, newest first, in tabs by outcome; paged as it scrolls. A row opens
 * the call's details; its call-again button opens the host, from whose profile the call is made.
 */
@Composable
fun CallHistoryScreen(onBack: () -> Unit, onOpenCall: (String) -> Unit, onOpenHost: (String) -> Unit) {
    var tab by rememberSaveable { mutableStateOf(0) }
    // FetchCallListCoroutine reads the outcome from a state on every page; one per tab.
    val outcome = remember(tab) { mutableStateOf(callTabs[tab].first) }
    @Suppress("UNCHECKED_CAST")
    val calls = rememberPagedViewModel("calls:${outcome.value}") { cursor -> FetchCallListCoroutine(outcome)(cursor) as PageOf<Call> }
    val listState = rememberLazyListState()
    LoadMoreEffect(listState, calls)
    ScreenScaffold(title = "Call history", onBack = onBack, scrollable = false, padding = PaddingValues(0.dp), spacing = 0f) {
        TabRow(selectedTabIndex = tab) {
            callTabs.forEachIndexed { index, (_, label) -> Tab(selected = tab == index, onClick = { tab = index }, text = { Text(label) }) }
        }
        LazyColumn(Modifier.fillMaxSize(), listState, PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            items(calls.items, key = { it.id }) { call ->
                ListRow(
                    title = call.peer.displayName,
                    subtitle = "${callSummary(call)} · ${DateTimeText.timeAgo(call.createdAt)}",
                    leading = { Avatar(call.peer.avatarUrl, call.peer.displayName, 46) },
                    trailing = {
                        IconButton(onClick = { onOpenHost(call.peer.id) }) {
                            Icon(
                                if (call.callType == "VIDEO") Icons.Filled.Videocam else Icons.Filled.Call,
                                contentDescription = "Call ${call.peer.displayName} again",
                                tint = LocalPalette.current.primary,
                            )
                        }
                    },
                    onClick = { onOpenCall(call.id) },
                )
            }
            item { PagerContent(calls, "No calls yet", "Calls you make will show here.") }
        }
    }
}

/**
 * One call (GET v1/calls/{id}): who, when, how long, what it cost and what was refunded. The
 * host's row and "Call again" open the host; the call can be reported or taken to support.
 */
@Composable
fun CallDetailScreen(
    callId: String,
    onBack: () -> Unit,
    onOpenHost: (String) -> Unit,
    onReportHost: (String, String, String) -> Unit,
    onGetHelp: (String) -> Unit,
) {
    val call = rememberLoad("call-detail:$callId") { HostScreens.callApi(CallsByIdCoroutine(callId)) as Call }
    ScreenScaffold(title = "Call details", onBack = onBack) {
        LoadingContent(call) { c ->
            ListRow(
                title = c.peer.displayName,
                subtitle = callSummary(c),
                leading = { Avatar(c.peer.avatarUrl, c.peer.displayName, 56) },
                onClick = { onOpenHost(c.peer.id) },
            )
            SectionHeader("Call")
            BodyText("Started: ${DateTimeText.formatDateTime(c.createdAt)}")
            c.connectedAt?.let { BodyText("Connected: ${DateTimeText.formatDateTime(it)}") }
            c.endedAt?.let { BodyText("Ended: ${DateTimeText.formatDateTime(it)}") }
            BodyText("Duration: ${DateTimeText.formatDuration(c.connectedSeconds)}")
            BodyText("Outcome: ${formatLabel(c.endReason ?: c.state)}")
            SectionHeader("Charges")
            BodyText("Rate: ${c.ratePerMin} coins/min")
            BodyText("Minutes charged: ${c.minutesCharged}")
            c.coinsSpent?.let { BodyText("Coins spent: $it") }
            if (c.minutesRefunded > 0) BodyText("Minutes refunded: ${c.minutesRefunded}")
            c.refunds.forEach { BodyText("Minute ${it.minuteNo}: ${it.coins} coins refunded (${formatLabel(it.reason)})") }
            PrimaryButton("Call again", onClick = { onOpenHost(c.peer.id) })
            SecondaryButton("Get help with this call", onClick = { onGetHelp(c.id) })
            SecondaryButton("Report ${c.peer.displayName}", onClick = { onReportHost(c.peer.id, c.peer.displayName, c.id) })
        }
    }
}

/**
 * The favourite hosts (GET v1/favourites), paged: a row opens the host, its switch turns "notify
 * me when online" on or off (shown at once, put back by [ToggleFavouriteAction] when the server
 * refuses), its heart removes the host from the favourites.
 */
@Composable
fun FavouritesScreen(onBack: () -> Unit, onOpenHost: (String) -> Unit) {
    val favourites = rememberPagedViewModel("favourites") { cursor -> FetchFavourites(cursor) }
    val runner = rememberActionRunner()
    val listState = rememberLazyListState()
    LoadMoreEffect(listState, favourites)
    ScreenScaffold(title = "Favourites", onBack = onBack, scrollable = false, padding = PaddingValues(0.dp), spacing = 0f) {
        LazyColumn(Modifier.fillMaxSize(), listState, PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            items(favourites.items, key = { it.host.id }) { favourite ->
                FavouriteRow(favourite, onOpenHost,
                    onNotify = { notify ->
                        favourites.update { list -> list.map { if (it.host.id == favourite.host.id) it.withNotifyOnline(notify) else it } }
                        runner.run(ToggleFavouriteAction(favourites, favourite.host, notify)) { callApi(NotifyOnlineRequest(favourite.host, notify)) }
                    },
                    onRemove = {
                        runner.run {
                            HostToggleRequest(false, favourite.host, null, 1).invoke()
                            favourites.update { list -> list.filter { it.host.id != favourite.host.id } }
                        }
                    },
                )
            }
            item { PagerContent(favourites, "No favourites yet", "Tap the heart on a host's profile to add them here.") }
        }
    }
}

/** A favourite: avatar with presence, name and status, the notify switch and the heart. */
@Composable
private fun FavouriteRow(favourite: Favourite, onOpenHost: (String) -> Unit, onNotify: (Boolean) -> Unit, onRemove: () -> Unit) {
    val host = favourite.host
    val status = liveStatus(host)
    ListRow(
        title = host.displayName,
        subtitle = status.lowercase().replaceFirstChar { it.uppercase() } + " · notify when online",
        leading = { Avatar(host.photoUrl, host.displayName, 46, status) },
        trailing = {
            Switch(checked = favourite.notifyOnline, onCheckedChange = onNotify)
            IconButton(onClick = onRemove) {
                Icon(Icons.Filled.Favorite, contentDescription = "Remove ${host.displayName} from favourites", tint = LocalPalette.current.danger)
            }
        },
        onClick = { onOpenHost(host.id) },
    )
}
