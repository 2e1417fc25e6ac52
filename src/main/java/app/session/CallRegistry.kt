package app.session

import app.call.CallManager
import app.core.SessionManager

/**
 * The session's call engine under the name the chat reaches it by, and the peers the user has a
 * chat open with: a chat registers its host so that the engine's side knows whom the user is
 * talking to ([tracked]).
 */
object CallRegistry {
    private val peers = java.util.concurrent.ConcurrentHashMap.newKeySet<String>()

    @JvmStatic fun requireCalls(): CallManager = SessionManager.requireCalls()

    /** The peer keys ([app.util.peerKey]) registered so far in this process. */
    val tracked: Set<String> get() = peers.toSet()

    internal fun add(key: String) {
        peers += key
    }
}

/** Registers a chat's peer with the registry; the key comes from [app.util.peerKey]. */
fun CallManager.track(key: String) = CallRegistry.add(key)
