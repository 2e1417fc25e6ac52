package app.call.ui

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

// Advances to the next slide every five seconds, wrapping around at the end.
private suspend fun RotateCarousel(slides: List<String>, state: PagerState) {
    while (true) {
        if (slides.size <= 1) return
        delay(5000)
        // Modulo wraps to the start: with 3 slides, page 2 goes to page 0.
        state.animateScrollToPage((state.currentPage + 1) % slides.size, animationSpec = tween())
    }
}
