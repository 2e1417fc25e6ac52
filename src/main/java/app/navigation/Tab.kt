/*
 * One navigation tab's route, label and icon, exposed as Java fields.
 */
package app.navigation

import androidx.compose.ui.graphics.vector.ImageVector

internal data class Tab(
    @JvmField val route: String,
    @JvmField val label: String,
    @JvmField val icon: ImageVector
)
