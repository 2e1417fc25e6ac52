/*
 * Watches a lazy list's first visible index and calls the collector's update only when that index
 * actually changes.
 */
package app.call.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import app.ui.Paged
import app.ui.PagedViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun ObserveFlowToCollector(listState: LazyListState, collector: PagedViewModel<Any?>) {
    snapshotFlow { listState.firstVisibleItemIndex }
        .distinctUntilChanged()
        .collect { collector.update { it } }
}
