// Library-name bridge: G6.d_2 (helpers R8 merged into one class: TextRange packing, material icons) hands on to androidx.compose.ui.text.TextRange and material-icons.
package G6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Logout

/** Packing helpers as the decompiled code calls them. */
object d_2 {
    /** TextRange(start, end) as its packed value (see K0.F_2). */
    @JvmStatic
    fun i(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)

    /** Icons.Filled.Favorite (a liked reel) */
    @JvmStatic
    fun B(): ImageVector = Icons.Filled.Favorite

    /** Icons.Filled.Call (a voice call) */
    @JvmStatic
    fun A(): ImageVector = Icons.Filled.Call

    /** Icons.AutoMirrored.Filled.Logout (the log-out dialog's title icon) */
    @JvmStatic
    fun C(): ImageVector = Icons.AutoMirrored.Filled.Logout

    /** Icons.AutoMirrored.Filled.ArrowBack (a back button) */
    @JvmStatic
    fun y(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
