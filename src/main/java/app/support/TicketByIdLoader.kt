/*
 * Fetches a single ticket by its id through callApi.
 */
package app.support

import app.host.ui.callApi

suspend fun loadTicketById(ticketId: String) = callApi { it.getTicketsByTicketId(ticketId) }
