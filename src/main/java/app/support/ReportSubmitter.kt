/*
 * Submits a report about a host, user or other target, optionally blocks the account, then shows a
 * confirmation and calls onDone.
 */
package app.support

import androidx.compose.runtime.MutableState
import app.host.ui.HostScreens
import app.ui.ActionRunner
import androidx.compose.foundation.layout.ColumnScope

class ReportSubmitter(
    private val targetType: String,
    private val scope: ColumnScope,
    private val messenger: ActionRunner,
    private val onDone: () -> Unit,
    private val targetId: String,
    private val callId: String,
    private val reason: MutableState<String>,
    private val details: MutableState<String?>,
    private val alsoBlock: MutableState<Boolean>
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // If the report call throws, nothing below runs: no block, no message and no onDone.
        HostScreens.callApi(SubmitReportCall(targetType, targetId, callId, reason, details))
        if (alsoBlock.value) {
            // Other target types are never blocked, even when alsoBlock is set.
            when (targetType) {
                // A failed block does not stop the confirmation.
                "host", "user" -> runCatching {
                    HostScreens.callApi(BlockAccountCall(targetType, targetId))
                }
            }
        }
        messenger.showMessage(message = "Thanks. Our safety team will review this.")
        onDone()
    }
}
