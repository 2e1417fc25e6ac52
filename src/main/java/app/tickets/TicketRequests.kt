/*
 * The parts of one support ticket that LoaderDispatcher loads apart (modes 1 to 3). The server has
 * one endpoint for a ticket, GET v1/tickets/{id}, which carries all of them, so each request reads
 * its part from that reply.
 */
package app.tickets

import com.valvofen.core.api.Api
import com.valvofen.core.api.Ticket
import com.valvofen.core.api.TicketMessage

/** The ticket with its thread. */
fun ticketDetailsRequest(ticketId: String): suspend (Api) -> Ticket = { api -> api.getTicketsByTicketId(ticketId) }

/** The ticket's messages, oldest first; a reply without a thread reads as none. */
fun ticketRepliesRequest(ticketId: String): suspend (Api) -> List<TicketMessage> =
    { api -> api.getTicketsByTicketId(ticketId).messages.orEmpty() }

/** The ticket's status (OPEN, PENDING_USER, RESOLVED, CLOSED). */
fun ticketStatusRequest(ticketId: String): suspend (Api) -> String = { api -> api.getTicketsByTicketId(ticketId).status }
