package app.call.ui

import androidx.compose.runtime.Composable
import app.host.ui.rememberStartCall
import app.network.callApi
import app.ui.rememberActionRunner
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
}
