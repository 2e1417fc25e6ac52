package app.support

import com.valvofen.core.api.MessageReport

// Failures are ignored; the callback runs either way.
suspend fun reportMessage(messageId: String, reason: String, onReported: () -> Unit) {
    // The report call finishes, with or without success, before onReported runs.
    runCatching { callApi { it.postMessagesByMessageIdReport(MessageReport(reason), messageId) } }
    onReported()
}
