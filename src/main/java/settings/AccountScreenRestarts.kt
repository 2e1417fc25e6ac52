package settings

import android.content.Context
import androidx.compose.runtime.MutableState
import app.walletui.DeleteAccountScreen
import app.walletui.PrivacyScreen
import app.support.PrivacySettingsContent

/**
 * The privacy screen's body, in the order the screen passes its parts: the data export's download
 * link, status and id, the context, the runner, and the five actions. It is
 * app.support.PrivacySettingsContent's list (mode 1), whose constructor takes them in this order;
 * the policy callback takes the slug as the content class's link callback does.
 */
@Suppress("UNCHECKED_CAST")
internal fun PrivacyScreenBody(
    downloadUrl: MutableState<String?>,
    status: MutableState<String?>,
    context: Context,
    runner: app.ui.ActionRunner,
    exportId: MutableState<String?>,
    onDevices: () -> Unit,
    onNotificationSettings: () -> Unit,
    onPolicy: (String) -> Unit,
    onDelete: () -> Unit,
): Any = PrivacySettingsContent(
    downloadUrl, status, context, runner, exportId, onDevices, onNotificationSettings, onPolicy as (Any?) -> Unit, onDelete,
)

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
