// Library-name bridge: app.cache.L (Brush's companion functions, which R8 merged into an app class) hands on to androidx.compose.ui.graphics.Brush.
package app.cache

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Brush factories as the decompiled code calls them. */
object L {
    /** Brush.verticalGradient(vararg colorStops) */
    @JvmStatic
    fun K(colorStops: Array<Pair<Float, Color>>): Brush = Brush.verticalGradient(*colorStops)
}
