/*
 * Fills a lazy list or grid scope with the current items of a PagedViewModel, plus EmptyStateItem
 * rows picked by number. The object is itself a function of the scope, so it can be passed where a
 * content lambda is expected; the mode decides both the scope type it casts to and which extra
 * rows surround the items.
 */
package app.call.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.support.EmptyStateItem
import app.ui.PagedViewModel

internal class LazyListContent(
    private val mode: Int,
    private val source: PagedViewModel<*>,
    private val itemContent: (Any?) -> Unit,
    private val itemState: Map<String, String>,
) : (Any) -> Unit {

    /**
     * Takes the mode last and a SnapshotStateMap, reordering the arguments for the primary
     * constructor.
     */
    constructor(
        source: PagedViewModel<*>,
        itemState: SnapshotStateMap<String, String>,
        itemContent: (Any?) -> Unit,
        n: Int,
    ) : this(n, source, itemContent, itemState)

    /**
     * Fixes the mode at 1, the list layout with one row before and one after the items.
     */
    constructor(
        source: PagedViewModel<*>,
        itemContent: (Any?) -> Unit,
        itemState: SnapshotStateMap<String, String>,
    ) : this(1, source, itemContent, itemState)

    // Modes 0 and 1 fill a LazyColumn, any other mode fills a LazyVerticalGrid.
    override fun invoke(scope: Any) {
        when (mode) {
            0 -> with(scope as LazyListScope) {
                // currentItems is read each time invoke runs, and each item is keyed by its
                // hashCode.
                val items = source.currentItems()
                items(items, key = { it.hashCode() }) { item ->
                    ListItemContent(item, itemState, itemContent, 0)
                }
                item { EmptyStateItem(source, 4)(this) }
            }
            1 -> with(scope as LazyListScope) {
                item { EmptyStateItem(source, 7)(this) }
                val items = source.currentItems()
                items(items, key = { it.hashCode() }) { item ->
                    ListItemContent(item, itemContent, itemState)
                }
                item { EmptyStateItem(source, 8)(this) }
            }
            else -> with(scope as LazyGridScope) {
                val items = source.currentItems()
                items(items, key = { it.hashCode() }) { item ->
                    ListItemContent(item, itemState, itemContent, 1)
                }
                // The trailing row spans maxLineSpan so it fills a whole grid row whatever the
                // column count.
                item(span = { GridItemSpan(maxLineSpan) }) { EmptyStateItem(source, 5)(this) }
            }
        }
    }
}
