package presence

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import app.core.SessionManager

/**
 * The live status ("ONLINE", "BUSY", "OFFLINE") of each of [hostIds] that a presence.update has
 * reported, by host id, for a screen that shows those hosts (the reels feed). The realtime client
 * keeps the last status per host; leaving the screen forgets the hosts it showed, as
 * [app.realtime.ClientContext.clear] asks. A growing list forgets nothing, since the hosts shown
 * before are still shown.
 */
@Composable
fun rememberHostPresence(hostIds: List<String>): Map<String, String> {
    val realtime = SessionManager.requireRealtime()
    val all by realtime.hostPresence.collectAsState()
    val shown by rememberUpdatedState(hostIds)
    DisposableEffect(realtime) { onDispose { realtime.clear(shown) } }
    return hostIds.mapNotNull { id -> all[id]?.let { id to it.status } }.toMap()
}
