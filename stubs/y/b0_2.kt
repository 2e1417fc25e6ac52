// Library-name bridge: y.b0_2 (RowScopeInstance) hands on to foundation's weight element.
package y

import androidx.compose.ui.Modifier

/** RowScopeInstance as the decompiled hand-built Rows use it: `y.b0_2.a.a(modifier)` is `modifier.weight(1f)`. */
class b0_2 private constructor() {
    /** Modifier.weight(1f, fill = true) */
    fun a(modifier: Modifier): Modifier = modifier.then(bridge.LayoutWeightElement(1f, true))

    companion object {
        /** The instance. */
        @JvmField
        val a = b0_2()
    }
}
