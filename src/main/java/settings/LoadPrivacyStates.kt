package settings

import androidx.compose.runtime.MutableState
import app.network.callApi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The privacy screen's effect, keyed on the data export it asked for: follows that export (GET
 * v1/me/data-export/{id}) into [status] and [downloadUrl] while the screen shows, checking again
 * every few seconds while the server is still packing it (PENDING). The three holders are the
 * screen's saved states, so the export is picked up again after the screen is recreated. With no
 * export asked for, there is nothing to follow. [completion] is the effect launcher's and unused.
 */
class LoadPrivacyStates(
    private val exportId: MutableState<String?>,
    private val status: MutableState<String?>,
    private val downloadUrl: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = exportId.value ?: return
        while (true) {
            val export = callApi { getMeDataExportByExportId(id) }
            status.value = export.status
            downloadUrl.value = export.downloadUrl
            // READY and EXPIRED are final; the effect is cancelled when the screen goes.
            if (export.status != "PENDING") return
            delay(POLL_MILLIS)
        }
    }

    private companion object {
        const val POLL_MILLIS = 5_000L
    }
}
