/*
 * The age and consent step's actions (FeedbackScreenContent.kt's ageConsentContent and
 * consentContinueBar) under the names and argument orders they build them by.
 */
package app.support

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.network.callApi
import app.ui.ActionRunner
import com.valvofen.core.api.UserProfileUpdate

/**
 * "Continue" on the consent step: saves the name and the date of birth (PATCH v1/me) on [runner],
 * then goes on with [onContinue]. The age and consents gate the button, not this action. [scope]
 * is the bar's column, which the action does not use.
 */
fun ContinueAction(
    runner: ActionRunner,
    displayName: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") scope: ColumnScope,
    onContinue: () -> Unit,
    birthDate: MutableState<String?>,
): () -> Unit = {
    runner.run(null) {
        callApi { patchMe(UserProfileUpdate(displayName = displayName.value.trim().ifEmpty { null }, dob = birthDate.value)) }
        onContinue()
    }
}

/** The date-of-birth field's tap: ActionRunner2 [kind] 9, the date picker that fills [birthDate]. */
fun ContextStateAction(context: Context, birthDate: MutableState<String?>, birthDateError: State<String?>, kind: Int): () -> Unit {
    val action = ActionRunner2(context, birthDate, birthDateError, kind)
    return { action.invoke() }
}

/** A consent checkbox's change: StateUpdater [kind] (23 to 25 store the value) over [state]. */
@Suppress("UNCHECKED_CAST")
fun StateUpdater(state: MutableState<Boolean>, kind: Int): (Boolean) -> Unit {
    val updater = StateUpdater(kind, state as MutableState<Any?>)
    return { updater(it) }
}
