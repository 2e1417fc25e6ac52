/*
 * The click handlers that PrivacySettingsContent builds, under the names it builds them by, and
 * the runner type as it names it (with a type argument the runner does not have).
 */
package app.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.ActionRunner

/** [ActionRunner] as PrivacySettingsContent declares it (`ActionRunner<Unit?>`); the argument says nothing. */
typealias TypedActionRunner<T> = ActionRunner

/**
 * PrivacySettingsContent mode 0's "Submit" is the new ticket's: ActionLauncher 0 with the same
 * holders in the same order (category, subject, description, the created ticket's callback, the
 * screenshots, and the category and title the screen was opened with).
 */
@Suppress("UNCHECKED_CAST")
fun SubmitClickHandler(
    runner: ActionRunner,
    category: MutableState<String?>,
    subject: MutableState<String?>,
    description: MutableState<String?>,
    onCreated: Function1<Any?, Unit>,
    context: Context,
    attachments: SnapshotStateList<Uri>,
    intentCategory: Any?,
    intentTitle: Any?,
): () -> Unit {
    val launcher = ActionLauncher(runner, category, subject, description, onCreated, context, attachments, intentCategory as String?, intentTitle as String?)
    return { launcher.invoke() }
}

/**
 * "Download my data" on the privacy screen: once the export is READY its link opens; otherwise
 * (none asked for yet, or the link expired) a new export is asked for (POST v1/me/data-export)
 * through [runner] (DispatchTask 6), and its id and status go into the screen's states, which LoadPrivacyStates
 * then follows until the export is ready. A tap while it is still PENDING asks again, and the
 * server answers with the same export.
 */
class DataExportClickHandler(
    private val context: Context,
    private val runner: ActionRunner,
    private val downloadUrl: MutableState<String?>,
    private val status: MutableState<String?>,
    private val exportId: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        val url = downloadUrl.value
        if (status.value == "READY" && url != null) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        DispatchTask(runner, downloadUrl, status, exportId).invoke()
    }
}
