// Library-name bridge: d0.a_2 (ComposedModifierKt) hands on to androidx.compose.ui.materialize.
package d0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Modifier helpers of the inlined Layout calls. */
object a_2 {
    /** composer.materialize(modifier): resolves composed modifiers before a node takes them. */
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
