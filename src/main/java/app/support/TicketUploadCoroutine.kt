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
    private val callId: String,
    private val orderId: String,
    private val categoryState: MutableState<String>,
    private val subjectState: MutableState<String>,
    private val messageState: MutableState<String>,
) {
    suspend fun upload() {
        // Uploads run one at a time in uri order, so urls keep the attachment order. If an upload
        // throws, no ticket is submitted.
        val urls = ArrayList<String>(uris.size)
        for (uri in uris) {
            urls.add(SessionManager.uploads.uploadImage(appContext, uri, "ticket_attachment"))
        }
        // The result must be a Ticket or the cast throws. Only its id reaches onCreated.
        val t = callApi(TicketSubmitCoroutine(callId, orderId, urls, categoryState, subjectState, messageState)::submit) as Ticket
        onCreated(t.id)
    }
}

/**
 * The new-ticket screen's submit, as its bottom bar launches it: the picked screenshots are
 * uploaded, then the ticket is created with them and [onCreated] gets its id. The arguments are
 * those of TicketUploadCoroutine, which does the work; [completion] is the launcher's and unused.
 */
class SubmitTask(
    private val uris: List<Uri>,
    private val onCreated: (String) -> Unit,
    private val appContext: Context,
    private val callId: String?,
    private val orderId: String,
    private val categoryState: MutableState<String>,
    private val subjectState: MutableState<String>,
    private val messageState: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() =
        TicketUploadCoroutine(uris, onCreated, appContext, callId.orEmpty(), orderId, categoryState, subjectState, messageState).upload()
}
