/*
 * The pieces app.support.ListScreenContent draws with, under the names and argument orders it
 * calls them by: the sticker grid's items and the profile card's body.
 */
package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import app.support.ItemContent
import com.valvofen.core.api.StickerList

/**
 * The grid's items for [kind] 2, the chat's sticker sheet: one tile per sticker of [list]
 * (ItemContent 0), which hands the tapped sticker to [onSelect].
 */
fun GridItemsContent(list: StickerList, @Suppress("UNUSED_PARAMETER") kind: Int, onSelect: (Any) -> Unit): LazyGridScope.() -> Unit {
    val tile = ItemContent(list.items, onSelect, 0)
    return {
        items(list.items.size, key = { list.items[it].id }) { index -> tile(this, index) }
    }
}

/** The body of a card: the [SupportScreenBlocks] block of [kind] over [data] (5: the user's profile). */
fun CardBodyContent(kind: Int, data: Any?): @Composable () -> Unit {
    val block = SupportScreenBlocks(kind, data)
    return { block(Unit) }
}
