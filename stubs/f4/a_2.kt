// Library-name bridge: f4.a_2 (material icons R8 merged into one class) hands on to material-icons.
package f4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons as the decompiled code fetches them. */
object a_2 {
    /** Icons.Filled.Share */
    @JvmStatic
    fun t(): ImageVector = Icons.Filled.Share
}
