// Library-name bridge: androidx.compose.foundation.layout.b_2 (BoxScopeInstance's holder) hands on to androidx.compose.foundation.layout.BoxScope.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The Box scope of a hand-built Box layout (a Box measure policy over its own node). */
object b_2 {
    /**
     * BoxScopeInstance: the library keeps it internal, and the optimised build called it
     * directly, so it is reached by name here.
     */
    @JvmField
    val a: Scope = Scope(Class.forName("androidx.compose.foundation.layout.BoxScopeInstance").getField("INSTANCE").get(null) as BoxScope)

    /** The scope's align, as the decompiled code calls it: `b_2.a.a(modifier, alignment)`. */
    class Scope(private val scope: BoxScope) {
        fun a(modifier: Modifier, alignment: Alignment): Modifier = with(scope) { modifier.align(alignment) }
    }
}
