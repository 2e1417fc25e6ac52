// Library-name bridge: alerticons.AlertIcons (an invented holder of material icons) hands on to androidx.compose.material.icons.
package alerticons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons the notification rows draw, as decompiled Java reads them. */
object AlertIcons {
    /** Icons.Filled.Notifications */
    @JvmStatic
    fun notifications(): ImageVector = Icons.Filled.Notifications
}
