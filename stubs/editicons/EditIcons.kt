// Library-name bridge: editicons.EditIcons (an invented holder of material icons) hands on to androidx.compose.material.icons.
package editicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.ui.graphics.vector.ImageVector

/** The editing icons the toolbars draw, as decompiled Java reads them. */
object EditIcons {
    /** Icons.Filled.Clear */
    @JvmStatic
    fun clear(): ImageVector = Icons.Filled.Clear
}
