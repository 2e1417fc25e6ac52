// Library-name bridge: y.b_2 (WindowInsetsPadding modifiers) hands on to androidx.compose.foundation.layout.
package y

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** Window-inset paddings as the decompiled code calls them. */
object b_2 {
    /** Modifier.navigationBarsPadding() */
    @JvmStatic
    fun h(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}
