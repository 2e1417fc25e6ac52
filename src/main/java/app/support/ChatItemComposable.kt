package app.support

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import app.ui.DateTimeText
import com.valvofen.core.api.TicketMessage

fun LazyListScope.messagesColumn(items: List<TicketMessage>) {
    itemsIndexed(items = items) { _, msg ->
        val mine = msg.from == "me"
        StatusCard(
            msg.body,
            mine,
            "${if (mine) "You" else "Support"} · ${msg.createdAt.formatDateTime()}"
        )
    }
}

/**
 * The ticket thread's message items as its list builds them (`ChatItemComposable(0, messages)`,
 * app.ui.DispatchLambda kind 5, after the ticket header): kind 0, the only one any caller builds,
 * draws the message at the index as [messagesColumn] does.
 */
class ChatItemComposable(private val kind: Int, private val items: List<*>) {

    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: Any, index: Int) {
        val msg = items[index] as TicketMessage
        val mine = msg.from == "me"
        StatusCard(
            msg.body,
            mine,
            "${if (mine) "You" else "Support"} · ${msg.createdAt.formatDateTime()}"
        )
    }
}

/** An ISO time as the thread's captions show it ("15 Jan, 3:07 PM"): [DateTimeText.formatDateTime]. */
internal fun String?.formatDateTime(): String = DateTimeText.formatDateTime(this)
