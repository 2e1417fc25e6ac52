package app.common

import app.ui.PagedViewModel
import com.valvofen.core.api.Ticket

/** The support list's paged tickets under the name ticketListItems takes them by. */
typealias TicketListState = PagedViewModel<Ticket>

/**
 * What ticketListItems' rows take beside the ticket. The support list's row (ItemContent 2: the
 * subject, then status, message count and last update) has no option to set, so this holds none.
 */
class TicketListOptions
