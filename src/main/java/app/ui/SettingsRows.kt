/*
 * The row slots and the rollback of the settings lists (SettingsScreenContent): the blocked
 * person's avatar, the unblock and sign-out buttons at a row's end, and the undo of a setting
 * whose save failed.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.support.ActionRunner2
import app.upload.ApiException
import com.valvofen.core.api.Block
import com.valvofen.core.api.Session

/** A row's leading slot by [kind]: 2 is a blocked person's avatar (their display name's initial). */
typealias RowLeading = CardContentComposable

/** Draws a slot class that takes its composer as a plain argument. */
@Composable
fun CardContentComposable.Content() {
    invoke(androidx.compose.runtime.currentComposer, 0)
}

/**
 * A row's trailing button by [kind]: 1 unblocks [first]'s block ([first] the runner, [second] the
 * block), 2 signs out the device of [first]'s session ([second] the runner); [vm] is the list,
 * which reloads after the change. The current device has no sign-out button: it signs out by
 * logging out.
 */
class RowTrailing(
    private val first: Any?,
    private val second: Any?,
    private val vm: LoadViewModel<*>,
    private val kind: Int,
) {
    @Composable
    fun Content() {
        when (kind) {
            1 -> {
                val runner = first as ActionRunner
                val block = second as Block
                val onClick = remember(runner, vm, block) { ActionRunner2(runner, vm, block, 2) }
                TextButton(onClick = onClick, enabled = !runner.busy) { Text("Unblock", color = LocalPalette.current.link) }
            }
            else -> {
                val session = first as Session
                val runner = second as ActionRunner
                if (!session.current) {
                    val onClick = remember(runner, vm, session) { ActionRunner2(runner, vm, session, 3) }
                    TextButton(onClick = onClick, enabled = !runner.busy) { Text("Sign out", color = LocalPalette.current.danger) }
                }
            }
        }
    }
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
