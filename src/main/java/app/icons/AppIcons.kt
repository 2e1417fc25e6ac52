package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's own icon choices by what they stand for, as the settings screens ask for them. */
object AppIcons {
    /** The blocked list's empty state: a no-entry sign. */
    fun blocked(): ImageVector = Icons.Filled.Block
}
