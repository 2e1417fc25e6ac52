// Library-name bridge: graphics.SolidColor (SolidColor as decompiled Java constructs it, from a packed colour) hands on to androidx.compose.ui.graphics.SolidColor.
package graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * `new SolidColor(packed)`: Java cannot call the real constructor, which takes the inline Color,
 * so this holds the real brush for the path builders ([vector.ImageVectorBuilder.addPath]).
 */
open class SolidColor(packed: Long) {
    @JvmField
    val brush: Brush = androidx.compose.ui.graphics.SolidColor(Color(packed.toULong()))
}
