/*
 * Runs one ticket request chosen by mode: 0 loads the ticket, 1 its details, 2 its replies, and
 * any other value its status.
 */
package app.support

import app.host.ui.callApi
import app.tickets.ticketDetailsRequest
import app.tickets.ticketRepliesRequest
import app.tickets.ticketStatusRequest

class LoaderDispatcher(
    private val ticketId: String,
    private val _mode: Int
) {
    suspend fun run(): Any? = when (_mode) {
        0 -> loadTicketById(ticketId)
        1 -> callApi(ticketDetailsRequest(ticketId))
        2 -> callApi(ticketRepliesRequest(ticketId))
        else -> callApi(ticketStatusRequest(ticketId))
    }
}
