/*
 * Renders one screen body chosen by kind. Kind 0 treats the value as a StickerList and shows it in
 * a four-column grid, and any other kind treats it as a UserProfile and shows it in a clickable
 * card. The cast is unchecked, so a value of the wrong type throws ClassCastException.
 */
package app.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.host.ui.HostAvatarRow
import app.ui.CardBodyContent
import app.ui.GridItemsContent
import app.ui.SurfaceCard
import com.valvofen.core.api.StickerList
import com.valvofen.core.api.UserProfile

// Sticker grid (kind 0) or a tappable profile card (other kinds).
private class ListScreenContent(
    private val kind: Int,
    private val onSelect: (Any) -> Unit,
) {

    @Composable
    operator fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val list = value as StickerList
                // The grid content is remembered with the list and callback as keys, so it is
                // rebuilt only when either of them changes.
                val content = remember(list, onSelect) { GridItemsContent(list, 2, onSelect) }
                HostAvatarRow(
                    columns = GridCells.Fixed(4),
                    contentPadding = PaddingValues(bottom = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    content = content,
                )
            }
            else -> {
                val profile = value as UserProfile
                // This is keyed only on onSelect, so the same click action is kept when a new
                // profile arrives.
                val onClick = remember(onSelect) { CallbackAction(15, onSelect) }
                SurfaceCard(onClick = onClick, content = CardBodyContent(5, profile))
            }
        }
    }
}
