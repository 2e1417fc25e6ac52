/*
 * Builds a ticket-creation request from the form's current values and posts it. The API's result
 * is returned untyped, and the caller casts it to Ticket.
 */
package app.support

import androidx.compose.runtime.MutableState
import com.valvofen.core.api.Api
import com.valvofen.core.api.TicketCreate

internal class TicketSubmitCoroutine(
    private val callId: String,
    private val orderId: String,
    private val attachments: List<String>,
    private val categoryState: MutableState<String>,
    private val subjectState: MutableState<String>,
    private val descriptionState: MutableState<String>,
) {
    /**
     * The states are read when submit runs, not when the object is built.
     */
    suspend fun submit(api: Api): Any? {
        // The category goes out untrimmed, while subject and description are trimmed.
        val category = categoryState.value
        val subject = subjectState.value.trim()
        val description = descriptionState.value.trim()
        // An empty attachment list is sent as null, not as an empty list.
        val files = if (attachments.isEmpty()) null else attachments
        return api.postTickets(TicketCreate(category, subject, description, callId, orderId, uploadIds = files))
    }
}
