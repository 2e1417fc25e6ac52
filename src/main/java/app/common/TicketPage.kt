package app.common

import app.ui.PageOf
import com.valvofen.core.api.Ticket

/** One page of the ticket list: the paged lists' [PageOf] under the name the ticket loader uses. */
typealias TicketPage = PageOf<Ticket>

/** The ticket loader builds its page cursor first; [PageOf] takes the items first. */
fun TicketPage(cursor: String?, items: List<Ticket>): TicketPage = PageOf(items, cursor)
