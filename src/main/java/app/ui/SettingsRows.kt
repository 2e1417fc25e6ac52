/*
 * The row slots and the rollback of the settings lists (SettingsScreenContent) under the names it
 * calls them: the blocked person's avatar, the unblock and log-out buttons at a row's end, and the
 * undo of a setting whose save failed.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.upload.ApiException

/** A row's leading slot by kind: 2 is a blocked person's avatar (CardContentComposable 2). */
typealias RowLeading = CardContentComposable

/**
 * A row's trailing slot (SessionActions): 1 is a block's "Unblock" (runner, block, list), 2 a
 * session's "Log out", or "Current" for this device (session, runner, list).
 */
typealias RowTrailing = SessionActions

/** Draws a slot class that takes its composer as a plain argument. */
@Composable
fun Function2<Any?, Any?, Any?>.Content() {
    invoke(R.p_2.of(currentComposer), 0)
}

/**
 * What a failed settings save does before the snackbar shows it ([whenDone] of the runner): with
 * [kind] 5 the notification settings go back to [old], the values the server still has.
 */
class ViewModelTask(
    private val vm: LoadViewModel<*>,
    private val kind: Int,
    private val old: Any?,
) : (ApiException) -> Boolean {
    override fun invoke(error: ApiException): Boolean {
        if (kind == 5) vm.state.value = Loaded(old)
        // The failure still reaches the snackbar.
        return false
    }
}
