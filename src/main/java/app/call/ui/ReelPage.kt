/*
 * Draws one full-screen page of a reel pager: a thumbnail tile, a player view, a dark gradient, a
 * right-hand column of like, share and report buttons, and a bottom-left block with host details,
 * caption and call buttons. Shared state comes in through the constructor: likedStates overrides
 * each reel's likedByMe by reel id, presence overrides a host's status by host id, and
 * reportDialogState goes to the report handler. Each click handler is built inside remember, keyed
 * on what it captures, so recompositions reuse it until one of those inputs changes.
 */
package app.call.ui

import O.C2_2
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import app.actions.ClickAction
import app.handlers.ClickHandler
import app.ui.ActionRunner
import app.ui.Avatar
import app.ui.ColorTile
import app.ui.StatusBadge
import app.ui.VerifiedBadge
import app.widgets.CallOptionButton
import app.widgets.ReelActionButton
import com.valvofen.core.api.Reel
import C.t_3
import k0.c
import k0.f

class ReelPage(
    private val reels: List<Reel>,
    private val likedStates: SnapshotStateMap<String, Boolean>,
    private val pagerState: C.I_2,
    private val exoPlayer: ExoPlayer,
    private val presence: Map<String, String>,
    private val callbacks: ActionRunner,
    private val context: Context,
    private val reportDialogState: MutableState<String?>,
    private val onTitleTap: (String) -> Unit,
    private val onPriceTap: (CallTarget) -> Unit,
    private val onChatTap: (Reel) -> Unit
) {
    @Composable
    operator fun invoke(page: PagerScope, index: Int) {
        // index must lie within reels.indices; an out-of-range index throws
        // IndexOutOfBoundsException here.
        val reel = reels[index]
        // A locally toggled value in likedStates wins; with no entry for reel.id the server's
        // likedByMe is used.
        val isLiked = likedStates.getOrElse(reel.id) { reel.likedByMe }
        Box(modifier = Modifier.fillMaxSize()) {
            // Drawn first, so the player view, gradient and controls that follow are stacked over
            // it.
            ColorTile(reel.thumbnailUrl, null, Modifier.fillMaxSize(), reel.id)
            // Only the page currently shown hosts the player view.
            if (index == pagerState.t_3.value) {
                // Both callbacks are remembered per exoPlayer, so they survive recompositions and
                // are rebuilt only for a different player.
                AndroidView(
                    factory = remember(exoPlayer) { PlayerViewCallback(exoPlayer, 1) },
                    modifier = Modifier.fillMaxSize(),
                    update = remember(exoPlayer) { PlayerViewCallback(exoPlayer, 2) }
                )
            }
            // Gradient over the video, dark at the top, k0.u_2.f between 0.2 and 0.55, and darkest
            // at the bottom, behind the controls drawn after it.
            Box(
                Modifier.fillMaxSize().background(
                    app.cache.L.K(
                        arrayOf(
                            0.0f to Color(0x59000000),
                            0.2f to k0.u_2.f,
                            0.55f to k0.u_2.f,
                            1.0f to Color(0xBF000000)
                        )
                    )
                )
            )
            // Right-hand action column, anchored bottom-end with 22dp between buttons.
            Column(
                modifier = y.b_2.h(Modifier.align(Alignment.BottomEnd)).padding(end = 12.dp, bottom = 190.dp),
                verticalArrangement = Arrangement.spacedBy(22.dp)
            ) {
                // Icon, tint and label all follow isLiked; LikeClick is rebuilt whenever isLiked
                // changes, so it always captures the current value.
                ReelActionButton(
                    if (isLiked) G6.d_2.B() else t0.c_2.I(),
                    // The server count does not yet include a like toggled locally.
                    G6.l_2.r(reel.likes + (when {
                        // Worked example: likes 10 with likedByMe false and a local like shows 11;
                        // likedByMe true and a local unlike shows 9.
                        isLiked && !reel.likedByMe -> 1
                        !isLiked && reel.likedByMe -> -1
                        else -> 0
                    })),
                    if (isLiked) Color(0xFFFF6B8A) else k0.u_2.c,
                    if (isLiked) "Unlike" else "Like",
                    remember(isLiked, reel, callbacks) { LikeClick(isLiked, likedStates, reel, callbacks) }
                )
                // Share passes callbacks, context and the reel to ClickAction with the value 11,
                // remembered on those three inputs.
                ReelActionButton(
                    f4.a_2.t(),
                    "Share",
                    k0.u_2.c,
                    "Share",
                    remember(callbacks, reel, context) { ClickAction(callbacks, context, reel, 11) }
                )
                // Keyed only on reel, so this handler and the reportDialogState it captured are
                // kept while the reel stays the same.
                ReelActionButton(
                    G6.l_2.C(),
                    "Report",
                    k0.u_2.c,
                    "Report",
                    remember(reel) { ClickHandler(reel, 14, reportDialogState) }
                )
            }
            // Host fields read once and shared by the header row and the call buttons.
            val host = reel.host
            val prices = host.prices
            val accepts = host.accepts
            // A status from presence wins; otherwise host.status is shown. The call buttons below
            // test this same value.
            val status = presence[host.id] ?: host.status
            // The 76dp end padding keeps this block short of the right-hand action column.
            Column(
                modifier = y.b_2.h(Modifier.align(Alignment.BottomStart).fillMaxWidth())
                    .padding(start = 16.dp, end = 76.dp, bottom = 18.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Tapping anywhere in the header row runs ReelCallback with onTitleTap and 0,
                // remembered on reel and onTitleTap.
                Row(
                    modifier = Modifier.clickable(onClick = remember(reel, onTitleTap) { ReelCallback(reel, onTitleTap, 0) }),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Avatar(host.photoUrl, host.displayName, size = 40)
                    C2_2.b(host.displayName, color = k0.u_2.c, fontWeight = P0.t_2.r)
                    if (host.verified) {
                        VerifiedBadge()
                    }
                    StatusBadge(color = Color(0x80000000)) {
                        C2_2.b(status)
                    }
                }
                // Skipped entirely when reel.caption is null; long text stops at three lines.
                reel.caption?.let { description ->
                    C2_2.b(description, color = k0.u_2.c, fontSize = 14.sp, lineHeight = 19.sp, maxLines = 3)
                }

                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Both priced call buttons need this text to equal "ONLINE" exactly, plus
                    // their own accepts flag. Chat checks only accepts.chat.
                    val isOnline = status == "ONLINE"
                    // The label is the raw price with "/min" appended, so videoPerMin 30 shows
                    // "30/min".
                    CallOptionButton(
                        Modifier.weight(1f),
                        android.support.v4.media.session.b_2.O(),
                        "${prices.videoPerMin}/min",
                        true,
                        isOnline && accepts.video,
                        remember(reel, onPriceTap) { ReelCallback(reel, onPriceTap, 1) }
                    )
                    // Audio builds the same ReelCallback as video, told apart by 2 instead of 1.
                    CallOptionButton(
                        Modifier.weight(1f),
                        G6.d_2.A(),
                        "${prices.audioPerMin}/min",
                        enabled = isOnline && accepts.audio,
                        onClick = remember(reel, onPriceTap) { ReelCallback(reel, onPriceTap, 2) }
                    )
                    // Chat stays enabled for any status and builds its handler from reel,
                    // callbacks and onChatTap.
                    CallOptionButton(
                        Modifier.weight(1f),
                        G6.l_2.y(),
                        "Chat",
                        enabled = accepts.chat,
                        onClick = remember(reel, callbacks, onChatTap) { ClickAction(reel, callbacks, onChatTap) }
                    )
                }
            }
        }
    }
}
