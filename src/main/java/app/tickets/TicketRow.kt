package app.tickets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common.TicketListOptions
import app.common.TicketListState
import app.support.ItemContent
import com.valvofen.core.api.Ticket

/**
 * One row of ticketListItems: the support list's ticket row (ItemContent 2), which opens [ticket]
 * with [onOpen]. That row shows no unread count and takes no option, so [unreadCounts], [state]
 * and [options] change nothing in it.
 */
@Composable
fun TicketRow(
    ticket: Ticket,
    onOpen: (Ticket) -> Unit,
    @Suppress("UNUSED_PARAMETER") unreadCounts: Map<String, Int>,
    @Suppress("UNUSED_PARAMETER") state: TicketListState,
    @Suppress("UNUSED_PARAMETER") options: TicketListOptions,
) {
    // The row hands its callback the ticket's id; this list opens tickets by the ticket itself.
    val row = remember(ticket, onOpen) { ItemContent(listOf(ticket), { _: Any? -> onOpen(ticket) }, 2) }
    row(Unit, 0)
}
