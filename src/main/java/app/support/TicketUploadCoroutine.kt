package app.support

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.core.SessionManager
import app.host.ui.callApi
import com.valvofen.core.api.Ticket

private class TicketUploadCoroutine(
    private val uris: List<Uri>,
    private val onCreated: (String) -> Unit,
    private val appContext: Context,
    private val subject: String,
    private val message: String,
    private val subjectState: MutableState<String>,
    private val messageState: MutableState<String>,
    private val contactState: MutableState<String>,
) {
    suspend fun upload() {
        // Uploads run one at a time in uri order, so urls keep the attachment order. If an upload
        // throws, no ticket is submitted.
        val urls = ArrayList<String>(uris.size)
        for (uri in uris) {
            urls.add(SessionManager.uploads.uploadImage(appContext, uri, "ticket_attachment"))
        }
        // The result must be a Ticket or the cast throws. Only its id reaches onCreated.
        val t = callApi(TicketSubmitCoroutine(subject, message, urls, subjectState, messageState, contactState)::submit) as Ticket
        onCreated(t.ticketId)
    }
}
