// Library-name bridge: A.Q_2, A.C_2, A.m_2 (LazyGridState, LazyGridItemInfo, LazyGridScope) hand on to androidx.compose.foundation.lazy.grid.
package A

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable

typealias Q_2 = LazyGridState
typealias C_2 = LazyGridItemInfo
typealias m_2 = LazyGridScope

/** layoutInfo */
fun LazyGridState.g(): LazyGridLayoutInfo = layoutInfo

/** visibleItemsInfo */
val LazyGridLayoutInfo.g: List<LazyGridItemInfo> get() = visibleItemsInfo

/** totalItemsCount */
val LazyGridLayoutInfo.j: Int get() = totalItemsCount

/** index */
val LazyGridItemInfo.a_3: Int get() = index

/**
 * items(count, key, contentType, itemContent) with the default span: [key] and [contentType]
 * are decompiled `(Int) -> Any` functions, [itemContent] a composable lambda of
 * (LazyGridItemScope, index).
 */
@Suppress("UNCHECKED_CAST")
fun LazyGridScope.W(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, itemContent: Any) {
    items(
        count,
        key as ((Int) -> Any)?,
        null,
        contentType as (Int) -> Any?,
        bridge.unchecked<@Composable LazyGridItemScope.(Int) -> Unit>(itemContent),
    )
}
