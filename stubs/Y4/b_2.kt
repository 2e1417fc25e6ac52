// Library-name bridge: Y4.b_2 (an R8-merged holder of material icon getters) hands on to androidx.compose.material.icons.
package Y4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon getters the decompiled Java calls on this holder. */
object b_2 {
    /** Icons.Filled.Star: one star of the call-ended screen's rating (StarRatingLabel). */
    @JvmStatic
    fun B(): ImageVector = Icons.Filled.Star
}
