package chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.sp
import app.ui.LocalPalette
import app.ui.accent
import app.ui.buttonContent
import app.ui.highlight
import app.ui.muted
import app.ui.surface
import app.ui.text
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
import app.ui.Tone
import com.valvofen.core.api.Sticker
import coil3.compose.AsyncImage

/**
 * A chat message bubble: [text] on the sender's side ([mine]: right, in the accent colour), a
 * small [meta] line under it, and a [tone] that tints it (Gold: the highlight colour). The same
 * bubble as app.support.messageBubble, which waits on the compile-set list with the rest of
 * SettingsSheets.kt; once that file compiles this should hand on to it.
 */
@Composable
fun ChatBubble(text: String, mine: Boolean, meta: String?, tone: Tone?) {
    val colors = LocalPalette.current
    Column(Modifier.fillMaxWidth(), horizontalAlignment = if (mine) Alignment.End else Alignment.Start) {
        // The corner nearest the sender stays sharp.
        val shape = if (mine) RoundedCornerShape(18.dp, 18.dp, 4.dp, 18.dp) else RoundedCornerShape(18.dp, 18.dp, 18.dp, 4.dp)
        val bubble = if (tone == Tone.Gold) colors.highlight else if (mine) colors.accent else colors.surface
        Text(
            text,
            Modifier.widthIn(max = 290.dp).clip(shape).background(bubble).padding(horizontal = 14.dp, vertical = 10.dp),
            // Light text on the accent colour only for the sender's own untinted bubbles.
            color = if (mine && tone == null) colors.buttonContent else colors.text,
            fontSize = 14.5.sp,
            lineHeight = 20.sp,
        )
        if (meta != null) {
            Text(meta, Modifier.padding(top = 3.dp), color = colors.muted, fontSize = 11.sp)
        }
    }
}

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
