package app.support

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/** Scrolls the list to the position just past its last item when there are items. */
class BlockCountAction(
    private val state: ChatState,
    private val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.items.isNotEmpty()) {
            // With 3 items the target is index 3, one past the last index, 2.
            listState.animateScrollToItem(state.items.size)
        }
    }
}
