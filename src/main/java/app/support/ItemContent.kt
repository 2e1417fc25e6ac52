package app.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.RowTrailingContent
import app.ui.SettingsRow
import app.ui.formatCount
import app.ui.formatRelativeDay
import app.upload.loadImage
import com.valvofen.core.api.Notification
import com.valvofen.core.api.Sticker
import com.valvofen.core.api.Ticket

// Item content for the sticker grid (0), the notification list (1) and the ticket list (other kinds).
class ItemContent(
    private val kind: Int,
    private val items: List<Any>,
    private val onAction: (Any) -> Unit,
) {
    /**
     * The lists build it items first and kind last (`ItemContent(stickers, onSticker, 0)`), with
     * callbacks typed by their own item.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(items: List<*>, onAction: Function1<*, *>, kind: Int) : this(kind, items as List<Any>, onAction as (Any) -> Unit)

    /**
     * Each list item is cast to the type its kind expects, so a mismatched item throws
     * ClassCastException.
     */
    @Composable
    operator fun invoke(scope: Any, index: Int) {
        when (kind) {
            0 -> {
                val s = items[index] as Sticker
                // The click handler is remembered per sticker and callback, so it is not rebuilt
                // on every recomposition.
                val open = remember(onAction, s) { ChatActionHandler(onAction, 1, s) }
                loadImage(s.imageUrl, "Sticker", Modifier.size(72.dp).clip(RoundedCornerShape(12.dp)).clickable(onClick = open))
            }
            1 -> {
                val n = items[index] as Notification
                val subtitle = n.body + " · " + formatRelativeDay(n.createdAt)
                val icon = CardContentComposable(0, n)
                val trailing = CardContentComposable(1, n)
                val cta = n.deepLink
                // Notifications without a link get no click handler, so their row is not tappable.
                val open = if (cta == null) null else remember(onAction, cta) { ChatActionHandler(onAction, 2, cta) }
                SettingsRow(n.title, subtitle, icon, trailing, open)
            }
            else -> {
                val t = items[index] as Ticket
                // The ticket row's subtitle joins status, message count and last update with " · "
                // separators.
                val meta = t.status + " · " + formatCount(t.messageCount) + " · " + formatRelativeDay(t.updatedAt)
                val open = remember(onAction, t) { ChatActionHandler(onAction, 3, t) }
                SettingsRow(t.subject, meta, ChatHeaderLambdas.sendIconLambda, RowTrailingContent(3, t), open)
            }
        }
    }
}

/** The ticket rows of the support list (kind 2): [ItemContent] under the name that list builds it by. */
typealias RowContent = ItemContent
