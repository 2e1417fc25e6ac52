package app.support

import androidx.compose.runtime.MutableState
import com.valvofen.core.api.Api
import com.valvofen.core.api.TicketCreate

internal class TicketSubmitCoroutine(
    private val category: String,
    private val source: String,
    private val attachments: List<String>,
    private val subjectState: MutableState<String>,
    private val messageState: MutableState<String>,
    private val contactState: MutableState<String>,
) {
    suspend fun submit(api: Api): Any? {
        // The subjectState value goes out untrimmed, while message and contact are trimmed.
        val cat = subjectState.value
        val msg = messageState.value.trim()
        val contact = contactState.value.trim()
        // An empty attachment list is sent as null, not as an empty list.
        val files = if (attachments.isEmpty()) null else attachments
        return api.postTickets(TicketCreate(cat, msg, contact, category, source, uploadIds = files))
    }
}
