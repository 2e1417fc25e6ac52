// Library-name bridge: t0.c_2 (material icons R8 merged into one class) hands on to material-icons.
package t0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.Close

/** Icons as the decompiled code fetches them. */
object c_2 {
    /** Icons.Filled.FavoriteBorder (a reel not liked) */
    @JvmStatic
    fun I(): ImageVector = Icons.Filled.FavoriteBorder

    /** Icons.Filled.Close (a dialog's close button) */
    @JvmStatic
    fun H(): ImageVector = Icons.Filled.Close
}
