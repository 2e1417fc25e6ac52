package settings

import app.walletui.DeleteAccountScreen
import app.walletui.PrivacyScreen

/**
 * The privacy screen's body: app.support's privacy settings list (its second constructor takes the
 * export states, the context, the runner and the five actions in the order the screen passes
 * them).
 */
internal typealias PrivacyScreenBody = app.support.PrivacySettingsContent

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
