// Library-name bridge: androidx.compose.foundation.layout.a_2 (PaddingKt) hands on to androidx.compose.foundation.layout.padding.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The padding modifiers as the decompiled code calls them; sizes in dp. */
object a_2 {
    /** Modifier.padding(all) */
    @JvmStatic
    fun h(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** Modifier.padding(start, top, end, bottom) in its `$default` form; the defaults are 0 dp. */
    @JvmStatic
    fun l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, @Suppress("UNUSED_PARAMETER") mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}
