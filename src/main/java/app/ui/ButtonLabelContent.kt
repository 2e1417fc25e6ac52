package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

// kind 0 uses the palette's "bad" colour, any other kind its gold colour
class ButtonLabelContent(
    val label: String,
    val icon: ImageVector?,
    val enabled: Boolean,
    val colors: Palette,
    val kind: Int,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Only kind 0 picks the bad colour. Every other value, including negatives, gets gold.
        when (kind) {
            0 -> ActionCard(scope, label, icon, enabled, colors.bad)
            else -> ActionCard(scope, label, icon, enabled, colors.gold)
        }
    }
}
