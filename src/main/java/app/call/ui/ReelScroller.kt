/*
 * Scrolls the pager to the reel matching reelId; a null id, a missing id (-1) or index 0 leave the
 * pager unchanged.
 */
package app.call.ui

import androidx.compose.foundation.pager.PagerState
import com.valvofen.core.api.Reel

class ReelScroller(
    private val reelId: String?,
    private val pager: PagerState,
    private val reels: List<Reel>,
) {
    suspend fun scroll() {
        val idx = if (reelId == null) -1 else reels.indexOfFirst { it.id == reelId }
        if (idx > 0) pager.scrollToPage(idx)
    }
}
