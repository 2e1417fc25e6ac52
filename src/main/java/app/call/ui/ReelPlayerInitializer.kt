/*
 * Starts reel playback tracking by collecting distinct values read through LazyLoader into a
 * ReelPageListener that shares the watch start time and the previous reel id.
 */
package app.call.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import androidx.media3.exoplayer.ExoPlayer
import app.ui.LazyLoader
import app.ui.PagedViewModel
import com.valvofen.core.api.Reel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.jvm.internal.Ref

class ReelPlayerInitializer(
    private val pager: PagerState,
    private val reels: List<Reel>,
    private val player: ExoPlayer,
    private val viewModel: PagedViewModel<*>,
) {
    suspend fun initialize() {
        val startedAt = Ref.LongRef()
        startedAt.element = System.currentTimeMillis()
        val prevWatch = Ref.ObjectRef<String?>()
        // distinctUntilChanged keeps a repeated value from restarting the same reel, and collect
        // suspends for as long as the caller's coroutine runs.
        snapshotFlow(LazyLoader(3, pager)).distinctUntilChanged().collect(
            ReelPageListener(reels, prevWatch, startedAt, player, viewModel)
        )
    }
}
