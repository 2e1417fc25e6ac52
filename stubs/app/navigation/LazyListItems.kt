// Library-name bridge: LazyListScope.V (LazyListScope.item in its `$default` form) hands on to androidx.compose.foundation.lazy.LazyListScope.item.
package app.navigation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/**
 * item(key) { content } with a decompiled composable lambda (`Z.a_2`) as the content; mask bit 1
 * leaves the key out, bit 2 the content type.
 */
fun LazyListScope.V(key: Any?, content: Any, mask: Int) {
    item(key = if (mask and 1 != 0) null else key, content = bridge.unchecked<@Composable LazyItemScope.() -> Unit>(content))
}
