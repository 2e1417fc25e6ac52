package chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.support.messageBubble
import app.ui.Tone
import com.valvofen.core.api.Sticker
import coil3.compose.AsyncImage

/**
 * A chat message bubble: [text] on the sender's side ([mine]), a small [meta] line under it, and
 * a [tone] that tints it: app.support.messageBubble.
 */
@Composable
fun ChatBubble(text: String, mine: Boolean, meta: String?, tone: Tone?) = messageBubble(text, mine, meta, tone)

/** The sticker sheet's grid: every sticker as a tappable image, keyed by its id. */
@Composable
fun StickerGrid(stickers: List<Sticker>, onSelect: (Sticker) -> Unit) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        contentPadding = PaddingValues(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(stickers, key = { it.id }) { sticker ->
            AsyncImage(
                model = sticker.imageUrl,
                contentDescription = "Sticker",
                modifier = Modifier.fillMaxWidth().aspectRatio(1f).clickable { onSelect(sticker) },
            )
        }
    }
}
