/*
 * Handles each page index: it reports the previous reel's watch time, plays the new reel's stream,
 * reports its view, and loads more when the index nears the end.
 */
package app.call.ui

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.ui.PagedViewModel
import reels.ReelsApi
import com.valvofen.core.api.Reel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class ReelPageListener(
    private val reels: List<Reel>,
    private val prevWatch: Ref.ObjectRef<String?>,
    private val startedAt: Ref.LongRef,
    private val player: ExoPlayer,
    private val pager: PagedViewModel<*>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val page = (value as Number).toInt()
        // Indexes outside the list are ignored, leaving the player and the timers unchanged.
        val reel = reels.getOrNull(page) ?: return
        val reelId = reel.id
        // This runs before prevWatch and startedAt are overwritten; on the first page prevWatch is
        // null, so no watch is reported.
        prevWatch.element?.let { prev ->
            val ms = System.currentTimeMillis() - startedAt.element
            ReelsApi.launchRequest("reel_watch", prev, ms)
        }
        prevWatch.element = reelId
        startedAt.element = System.currentTimeMillis()
        player.setMediaItem(MediaItem.fromUri(reel.hlsUrl))
        player.prepare()
        player.setPlayWhenReady(true)
        ReelsApi.launchRequest("reel_view", reelId, null)
        // With 10 reels, page 7 or later triggers loadMore.
        if (page >= reels.size - 3) pager.loadMore()
    }
}
