package app.call.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui.ActionRunner
import app.ui.LoadViewModel
import app.ui.PrimaryButton
import bridge.compose
import com.valvofen.core.api.Call

/**
 * A call summary's button bound to its [call]: [kind] 0 is "Call again", which hands [onClick] the
 * host's id (the route to the host, where the call starts); 1 is "Dispute a charge", which hands
 * it the call's id (a support ticket about that call).
 */
class CallAction(private val onClick: Function1<*, *>, private val call: Call, private val kind: Int) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val open = onClick as (Any?) -> Any?
        when (kind) {
            0 -> open(call.peer.id)
            else -> open(call.id)
        }
    }
}

/**
 * The call summary's "Report" ([kind] 0): opens the report of the call's host with the host's id,
 * display name and the call's id, the three values the report route carries.
 */
class CallReportAction(private val onReport: Function3<*, *, *, *>, private val call: Call, private val kind: Int) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (onReport as (Any?, Any?, Any?) -> Any?).invoke(call.peer.id, call.peer.displayName, call.id)
    }

    override fun toString(): String = "CallReportAction($kind)"
}

/**
 * The edit-profile screen's bottom bar, a column's content: "Save changes", enabled while the name
 * keeps to the form's rule (3 to 20 characters once trimmed) and a language is picked. Saving
 * uploads a newly picked photo, sends name, photo and languages (PATCH v1/me), reloads the
 * profile and goes back; a failure stays on the screen in the runner's snackbar.
 */
class ProfileScreenContent(
    private val runner: ActionRunner,
    private val profile: LoadViewModel<*>,
    private val name: MutableState<Any?>,
    private val languages: MutableState<Any?>,
    private val photo: MutableState<Any?>,
    private val onBack: Function0<*>,
    private val context: Context,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = compose(common.realComposer(composer)) {
        val trimmed = (name.value as String).trim()
        val ready = trimmed.length in 3..20 && (languages.value as List<*>).isNotEmpty()
        // The click is LaunchProfileAction's: it launches the save (SaveProfileCoroutine) on runner.
        val save = LaunchProfileAction(runner, profile, name, languages, photo, onBack, context)
        PrimaryButton("Save changes", { save.invoke() }, enabled = ready, loading = runner.busy)
    }
}
