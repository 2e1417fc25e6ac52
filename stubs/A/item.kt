// Library-name bridge: A.V (LazyGridScope.item's `$default` form, static-style with the scope first) hands on to androidx.compose.foundation.lazy.grid.LazyGridScope.item.
package A

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable

/**
 * item(key = null, span, contentType = null, content): [span] is a decompiled
 * `(LazyGridItemSpanScope) -> GridItemSpan` function, [content] a composable lambda of the grid
 * item scope. The decompiled code calls it as `A.m_2.V(scope, …)`, on the scope's minified name,
 * which Kotlin cannot give a static member; those calls name it `A.V`.
 */
fun V(scope: LazyGridScope, span: Function1<*, *>, content: Any) {
    scope.item(
        null,
        bridge.unchecked<LazyGridItemSpanScope.() -> GridItemSpan>(span),
        null,
        bridge.unchecked<@Composable LazyGridItemScope.() -> Unit>(content),
    )
}
