/*
 * Draws one list row chosen by kind: 0 is a conversation preview, 1 is a host card item, and any
 * other value is a settings row for a host card; the secondary constructor fixes kind at 2.
 */
package app.call.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.support.ChatActionHandler
import app.ui.CardContentComposable
import app.ui.ReportOptions
import app.ui.SettingsRow
import app.ui3.AppComposables
import com.valvofen.core.api.Conversation
import com.valvofen.core.api.HostCard
import app.host.ui.HostScreens

class ListItemContent(
    private val items: List<*>,
    private val names: Map<String, String>,
    private val onClick: (Any?) -> Unit,
    private val kind: Int,
) {
    constructor(items: List<*>, onClick: (Any?) -> Unit, names: Map<String, String>) : this(items, names, onClick, 2)

    @Composable
    operator fun invoke(it: Int) {
        when (kind) {
            0 -> {
                // The cast throws if the list does not hold the type that kind expects.
                val conv = items[it] as Conversation
                // Because remember is keyed on onClick and the item, one click handler is kept
                // across recompositions until either of them changes.
                AppComposables.conversationPreview(
                    conversation = conv,
                    peerName = names[conv.peer.id],
                    onClick = remember(onClick, conv) { ChatActionHandler(onClick, 6, conv) },
                )
            }
            1 -> {
                val card = items[it] as HostCard
                // The peer name falls back to the card's status when names has no entry for the
                // card id.
                HostScreens.HostCardItem(
                    card = card,
                    peerName = names[card.id] ?: card.status,
                    onClick = remember(onClick, card) { HostCardAction(onClick, card, 1) },
                )
            }
            else -> {
                val card = items[it] as HostCard
                // The subtitle joins the language codes and shows the rating to one decimal, so
                // 4.26 becomes ★ 4.3.
                SettingsRow(
                    "${card.displayName}, ${card.age}",
                    "${ReportOptions.joinCodes(card.languages)} · ★ %.1f".format(card.rating),
                    HostCardLeadingContent(card, names, 1),
                    CardContentComposable(4, card),
                    remember(onClick, card) { HostCardAction(onClick, card, 2) },
                    false,
                )
            }
        }
    }
}
