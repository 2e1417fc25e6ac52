// Library-name bridge: z.V (LazyListScope.item's `$default` form, static-style with the scope first) hands on to androidx.compose.foundation.lazy.LazyListScope.item.
package z

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/**
 * item(key, contentType, content) in the `$default` form: bit 0 of [mask] leaves [key] at its
 * default (null), and contentType is always left at its default. [content] is a composable
 * lambda of the item scope. The decompiled code calls it as `z.f_2.V(scope, …)`, on the scope's
 * minified name, which Kotlin cannot give a static member; those calls name it `z.V`.
 */
fun V(scope: LazyListScope, key: Any?, content: Any, mask: Int) {
    scope.item(if (mask and 1 != 0) null else key, null, bridge.unchecked<@Composable LazyItemScope.() -> Unit>(content))
}
