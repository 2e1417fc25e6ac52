// Library-name bridge: graphics.Shapes (an invented holder) hands on to androidx.compose.ui.graphics.RectangleShape.
package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** The plain shapes decompiled Java names. */
object Shapes {
    /** RectangleShape */
    @JvmField
    val RECTANGLE: Shape = RectangleShape
}
