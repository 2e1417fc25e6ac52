package app.call.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import app.core.SessionManager
import app.host.ui.rememberStartCall
import app.network.callApi
import app.ui.ScreenScaffold
import app.ui.collectState
import app.ui.rememberActionRunner
import app.ui.rememberPagedViewModel
import app.ui3.ChatScreen as ConversationScreen

/**
 * The chat routes' screens under the names the route graph calls them by (RouteComposables kind
 * 0, RouteContent kind 2).
 */
object ChatScreens {
    /**
     * The chat/{id} route: app.ui3.ChatScreen. The graph's parameter names are not what its
     * callbacks do; by their bodies: [onOpenProfile] goes back, [onOpenHostPublic] opens the host
     * (id), [onOpenReels] reports the host (id, name), [onOpenCallSummary] opens the call screen
     * once a call started, [onBack] opens the top-up sheet.
     */
    @Composable
    fun ChatScreen(
        peerId: String,
        onOpenProfile: () -> Any?,
        onOpenHostPublic: (String) -> Unit,
        onOpenReels: (String, String) -> Unit,
        onOpenCallSummary: () -> Any?,
        onBack: () -> Unit,
    ) {
        val runner = rememberActionRunner()
        val startCall = rememberStartCall("chat", onStarted = { onOpenCallSummary() }, onTopUp = onBack)
        ConversationScreen(
            conversationId = peerId,
            onBack = { onOpenProfile() },
            onOpenProfile = { onOpenHostPublic(it.peer.id) },
            onReport = { _, peer -> onOpenReels(peer.id, peer.displayName) },
            // The conversation doesn't carry the host's rates: the call gate shows them, so the
            // host's card is loaded first.
            onCall = { conversation, video ->
                runner.run {
                    val prices = callApi { getHostsByHostId(conversation.peer.id) }.card.prices
                    val peer = conversation.peer
                    startCall(CallTarget(peer.id, peer.displayName, peer.avatarUrl, video, if (video) prices.videoPerMin else prices.audioPerMin))
                }
            },
            onTopUp = onBack,
        )
    }

    /** The chats route: the conversation list; [onOpenChat] opens a conversation by id. */
    fun ChatInboxScreen(onOpenChat: (String) -> Unit, composer: R.p_2, @Suppress("UNUSED_PARAMETER") i: Int) =
        bridge.compose(composer.real) { ConversationsScreen(onOpenChat) }
}

/**
 * The conversation list: paged by cursor (ConversationListLoader, the "all" filter), rows drawn
 * by LazyListContent mode 0 with the hosts' live presence; a new message refreshes it, since the
 * conversation it went to moves to the top.
 */
@Composable
fun ConversationsScreen(onOpenChat: (String) -> Unit) {
    val filter = rememberSaveable { mutableStateOf("all") }
    val loader = remember { ConversationListLoader(filter) }
    val list = rememberPagedViewModel("conversations") { cursor -> loader(cursor ?: "") }
    LaunchedEffect(Unit) { SessionManager.requireRealtime().observeMessages().collect { list.refresh() } }
    val presence by collectState(SessionManager.realtime.hostPresence)
    val statuses = presence.mapValues { it.value.status }
    ScreenScaffold(title = "Chats", scrollable = false) {
        LazyColumn(Modifier.fillMaxSize()) {
            LazyListContent(0, list, { id -> onOpenChat(id as String) }, statuses)(this)
        }
    }
}
