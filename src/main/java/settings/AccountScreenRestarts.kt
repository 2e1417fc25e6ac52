package settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.network.callApi
import app.ui.SettingsRow
import app.ui.rememberActionRunner
import app.walletui.DeleteAccountScreen
import app.walletui.PrivacyScreen

/**
 * The privacy screen's body, in the order the screen passes its parts: the data export's download
 * link, status and id, the context, the runner, and the five actions. It stands in for
 * app.support.PrivacySettingsContent, the decompiled body, while that waits on the compile-set
 * list: the same rows from the same states, drawn with the shared components.
 */
internal class PrivacyScreenBody(
    private val downloadUrl: MutableState<String?>,
    private val status: MutableState<String?>,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") runner: Any?,
    private val exportId: MutableState<String?>,
    private val onDevices: () -> Unit,
    private val onNotificationSettings: () -> Unit,
    private val onPolicy: (String) -> Unit,
    private val onDelete: () -> Unit,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        bridge.compose((composer as R.p_2).real) { Content() }
        return Unit
    }

    @Composable
    private fun Content() {
        val runner = rememberActionRunner()
        // Asking for an export starts LoadPrivacyStates, which follows it until it is ready.
        SettingsRow(
            "Download my data",
            status.value?.let { "Export ${it.lowercase()}" } ?: "A copy of everything your account holds",
            onClick = { runner.run { exportId.value = callApi { postMeDataExport() }.id } },
        )
        downloadUrl.value?.let { url ->
            SettingsRow("Open the export", url, onClick = {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            })
        }
        SettingsRow("Devices", "Where you're signed in", onClick = onDevices)
        SettingsRow("Notification settings", onClick = onNotificationSettings)
        SettingsRow("Privacy policy", onClick = { onPolicy("privacy") })
        SettingsRow("Terms of service", onClick = { onPolicy("terms") })
        SettingsRow("Delete account", onClick = onDelete, danger = true)
    }
}

/** Restarts [DeleteAccountScreen] with the same callback ([kind] 3 or 4: which exit set it). */
class DeleteAccountRestart(private val onBack: () -> Unit, private val changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        DeleteAccountScreen(onBack, composer as R.p_2, R.d_2.X(changed or 1))
        return Unit
    }

    override fun toString(): String = "DeleteAccountRestart($kind)"
}

/** Restarts [PrivacyScreen] with the same five callbacks. */
class PrivacyScreenRestart(
    private val onBack: () -> Unit,
    private val onDevices: () -> Unit,
    private val onNotificationSettings: () -> Unit,
    private val onPolicy: (String) -> Unit,
    private val onDelete: () -> Unit,
    private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        PrivacyScreen(onBack, onDevices, onNotificationSettings, onPolicy, onDelete, composer as R.p_2, R.d_2.X(changed or 1))
        return Unit
    }
}
