// Library-name bridge: F.e_2 (RoundedCornerShapeKt: CircleShape) hands on to androidx.compose.foundation.shape.
package F

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape

/** The shapes the decompiled code uses. */
object e_2 {
    /** CircleShape */
    @JvmField
    val a: RoundedCornerShape = CircleShape
}
