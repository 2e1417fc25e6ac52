/*
 * Fetches the host profile for the conversation's peer, picks the video or audio per-minute price,
 * and hands the callback a CallTarget built from the peer.
 */
package app.call.ui

import app.host.ui.HostScreens
import com.valvofen.core.api.CallPeer
import com.valvofen.core.api.Conversation
import com.valvofen.core.api.HostProfile

class CallStarter(
    private val isVideo: Boolean,
    private val callback: (CallTarget) -> Unit,
    private val conversation: Conversation,
) {
    suspend fun start() {
        // The cast throws if callApi returns anything but a HostProfile.
        val profile = HostScreens.callApi(HostProfileFetcher(conversation)::fetch) as HostProfile
        val prices = profile.card.prices
        val rate = if (isVideo) prices.videoPerMin else prices.audioPerMin
        val peer: CallPeer = conversation.peer
        callback(CallTarget(peer.id, peer.displayName, peer.avatarUrl, isVideo, rate))
    }
}
