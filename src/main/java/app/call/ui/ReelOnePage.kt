package app.call.ui

import android.content.Context
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.media3.exoplayer.ExoPlayer
import app.ui.ActionRunner
import com.valvofen.core.api.Reel

/**
 * One page of the reels feed as the feed calls it (one reel, whether it is the page shown), drawn
 * by the [ReelPage] class, which takes the whole list, the pager and the page index. [presence] is
 * the hosts' live status by id; [onChat] gets the id of the conversation with the reel's host; the page's Report button opens the
 * reel's details sheet ([onShowDetails]), where the report reasons are.
 */
@Composable
fun PagerScope.ReelPage(
    reel: Reel,
    isCurrent: Boolean,
    player: ExoPlayer,
    likedReels: SnapshotStateMap<String, Boolean>,
    presence: Map<String, String>,
    callLauncher: ActionRunner,
    context: Context,
    onHost: (String) -> Unit,
    onCall: (CallTarget) -> Unit,
    onChat: (String) -> Unit,
    onShowDetails: () -> Unit,
) {
    // The class plays the reel only on the pager's current page: a pager state of its own, never
    // laid out, stands at page 0 (this reel) when this is the page shown and at page 1 otherwise.
    val pagerState = remember(isCurrent) { PagerState(if (isCurrent) 0 else 1) { 2 } }
    // The class sets the report target to the reel's id; that opens the details sheet instead.
    val reportTarget = remember { mutableStateOf<String?>(null) }
    val showDetails by rememberUpdatedState(onShowDetails)
    LaunchedEffect(reportTarget.value) {
        if (reportTarget.value != null) {
            reportTarget.value = null
            showDetails()
        }
    }
    // The page's chat button hands on the conversation's id (ActionRunner2 kind 12), though the
    // class types its callback as taking the reel.
    ReelPage(listOf(reel), likedReels, pagerState, player, presence, callLauncher, context, reportTarget, onHost, onCall) { id: Any? ->
        onChat(id as String)
    }(this, 0)
}
