/*
 * Fetches tickets for an optional label with no cursor, keeping the next cursor and items.
 */
package app.support

import app.common.TicketPage
import app.host.ui.callApi

suspend fun loadTickets(label: String?): TicketPage {
    val list = callApi { it.getTickets(label, null) }
    return TicketPage(list.page.nextCursor, list.items)
}
