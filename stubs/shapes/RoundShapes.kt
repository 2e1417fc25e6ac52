// Library-name bridge: shapes.RoundShapes (an invented holder) hands on to androidx.compose.foundation.shape.RoundedCornerShape.
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Rounded shapes as decompiled Java builds them. */
object RoundShapes {
    /** RoundedCornerShape(radius.dp) */
    @JvmStatic
    fun rounded(radius: Int): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
