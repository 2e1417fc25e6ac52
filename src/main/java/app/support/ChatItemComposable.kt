package app.support

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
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
