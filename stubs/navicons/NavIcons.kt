// Library-name bridge: navicons.NavIcons (an invented holder of material icons) hands on to androidx.compose.material.icons.
package navicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Call
import androidx.compose.ui.graphics.vector.ImageVector

/** The navigation and call icons the toolbars draw, as decompiled Java reads them. */
object NavIcons {
    /** Icons.AutoMirrored.Filled.ArrowBack */
    @JvmStatic
    fun back(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    /** Icons.Filled.Call */
    @JvmStatic
    fun call(): ImageVector = Icons.Filled.Call
}
