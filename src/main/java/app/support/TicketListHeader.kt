package app.support

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.SectionTitle
import app.ui.SettingsRow
import app.ui.SurfaceCard

/**
 * The ticket list's header item (ConversationListContent 1 builds it with [kind] 3, the only kind
 * any list asks for): the "Help & FAQ" card, whose tap goes to [onClick] (the FAQ screen).
 */
class HeaderContent(private val onClick: () -> Any?, @Suppress("unused") private val kind: Int) {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: LazyItemScope) {
        SurfaceCard(onClick = { onClick() }) {
            SettingsRow("Help & FAQ", "Answers to common questions about calls, coins and payouts")
        }
    }
}

/** The ticket list's fixed items, as ConversationListContent 1 adds them. */
object SupportItems {
    /** The label between the FAQ card and the user's tickets. */
    @JvmField
    val sectionLabel: @Composable LazyItemScope.() -> Unit = { SectionTitle("Your tickets") }
}

/**
 * The number of messages in a ticket's thread, which a ticket row's subtitle shows (ItemContent's
 * ticket branch): the DTO has no count field, only the thread itself, which the list's tickets
 * carry too.
 */
val com.valvofen.core.api.Ticket.messageCount: Long get() = messages?.size?.toLong() ?: 0L
