// Library-name bridge: z.q_2, z.k_2, z.f_2 (LazyListState, LazyListItemInfo, LazyListScope) hand on to androidx.compose.foundation.lazy.
package z

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

typealias q_2 = LazyListState
typealias k_2 = LazyListItemInfo
typealias f_2 = LazyListScope

/** layoutInfo */
fun LazyListState.g(): LazyListLayoutInfo = layoutInfo

/** visibleItemsInfo */
val LazyListLayoutInfo.j: List<LazyListItemInfo> get() = visibleItemsInfo

/** totalItemsCount */
val LazyListLayoutInfo.m: Int get() = totalItemsCount

/** index */
val LazyListItemInfo.a: Int get() = index

/**
 * items(count, key, contentType, itemContent): [key] and [contentType] are decompiled
 * `(Int) -> Any` functions (A.x_2 and the like), [itemContent] a composable lambda of
 * (LazyItemScope, index).
 */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.W(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, itemContent: Any) {
    items(
        count,
        key as ((Int) -> Any)?,
        contentType as (Int) -> Any?,
        bridge.unchecked<@Composable LazyItemScope.(Int) -> Unit>(itemContent),
    )
}
