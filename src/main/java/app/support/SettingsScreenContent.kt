/*
 * Renders one settings body chosen by the integer mode, and some modes wrap others. Mode 1 lets
 * LoadingContent supply a BlockList to a new instance in mode 0, and mode 4 supplies a session
 * list to mode 3. Any mode not matched, including negative ones, supplies NotificationPrefs to
 * mode 5. Mode 2 is the log-out-others button. Row actions go to RowTrailing, PrefToggle and
 * ActionClick, which all receive the same view model and ApiActions. savePrefs shows the new prefs
 * before it starts their save.
 */
package app.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.actions.ActionClick
import app.call.ui.PrefToggle
import app.icons.AppIcons
import app.ui.ApiActions
import app.ui.EmptyState
import app.ui.Footnote
import app.ui.ListRow
import app.core.AccountViewModel as LoadViewModel
import app.ui.Loaded
import app.ui.LoadingContent
import app.ui.PrimaryButton
import app.ui.RowLeading
import app.ui.RowTrailing
import app.ui.Content
import app.ui.ViewModelTask
import app.ui.formatDate
import app.ui.formatRelative
import app.ui.launch
import com.valvofen.core.api.BlockList
import com.valvofen.core.api.NotificationPrefs
import com.valvofen.core.api.Session

/** Settings screen bodies chosen by [mode]: blocked list, sessions, logout button and notification toggles. */
class SettingsScreenContent(
    private val mode: Int,
    private val vm: LoadViewModel,
    private val actions: ApiActions,
) {
    /**
     * arg is cast to the type the current mode expects, and the loader modes and mode 2 ignore it.
     */
    @Composable
    fun Content(arg: Any) {
        when (mode) {
            0 -> {
                val b = arg as BlockList
                val blocks = b.items
                // The empty state is drawn in addition to the empty Column and the footnote, not
                // in their place.
                if (blocks.isEmpty()) {
                    EmptyState("Nobody blocked", "People you block can't call or message you.", AppIcons.blocked())
                }
                Column {
                    for (block in blocks) {
                        ListRow(
                            block.displayName,
                            "Blocked " + formatDate(block.createdAt),
                            { RowLeading(2, block).Content() },
                            { RowTrailing(actions, block, vm, 1).Content() },
                        )
                    }
                }
                Footnote("Blocked hosts can't see you, message you or appear in your feed.", fontSize = 12.5.sp)
            }
            // Once LoadingContent supplies a BlockList, a new instance in mode 0 draws it with the
            // same vm and actions.
            1 -> LoadingContent(vm) { list: BlockList -> SettingsScreenContent(0, vm, actions).Content(list) }
            2 -> {
                // isBusy is read on each recomposition, so the button's loading state follows the
                // shared actions.
                val busy = actions.isBusy()
                // remember keeps one ActionClick for each actions and vm pair, so recomposition
                // reuses the same click handler.
                val onClick = remember(actions, vm) { ActionClick(actions, 4, vm) }
                PrimaryButton("Log out of all other devices", onClick, loading = busy)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val list = arg as List<Session>
                Column {
                    for (session in list) {
                        val current = session.current
                        // For example, a current session with model "Pixel" gets the title "Pixel
                        // · This device", and a null model gives "Unknown device".
                        val title = (session.device.model ?: "Unknown device") +
                            if (current) " \u00b7 This device" else ""
                        // The subtitle falls back to the device id, so it still names a device
                        // when the title reads Unknown device.
                        val model = session.device.model ?: session.device.deviceId
                        // The current session always shows Active now instead of its last-seen
                        // time.
                        val seen = if (current) "Active now" else formatRelative(session.lastSeenAt)
                        // The place is empty when ipCity is null, so no trailing separator
                        // appears.
                        val place = session.ipCity?.let { " \u00b7 $it" } ?: ""
                        ListRow(
                            title,
                            "$model \u00b7 $seen$place",
                            SessionRowIcons.device,
                            { RowTrailing(session, actions, vm, 2).Content() },
                        )
                    }
                }
            }
            // Once LoadingContent supplies a session list, a new instance in mode 3 draws it.
            4 -> LoadingContent(vm) { list: List<Session> -> SettingsScreenContent(3, vm, actions).Content(list) }
            5 -> {
                val p = arg as NotificationPrefs
                // All four toggles share the same prefs object and differ only by the index, 0 to
                // 3, passed to PrefToggle.
                ListRow(
                    "Favourites online",
                    "When a favourite host comes online",
                    trailing = { PrefToggle(p, vm, actions, 0).Content() },
                )
                ListRow(
                    "New reels from favourites",
                    "At most once a day",
                    trailing = { PrefToggle(p, vm, actions, 1).Content() },
                )
                ListRow(
                    "Offers & updates",
                    "Coin offers and news",
                    trailing = { PrefToggle(p, vm, actions, 2).Content() },
                )
                ListRow(
                    "Message preview on lock screen",
                    "Show chat text in notifications",
                    trailing = { PrefToggle(p, vm, actions, 3).Content() },
                )
                Footnote(
                    "Calls, payments, refunds and security alerts are always on. Offers are never sent between 11 PM and 8 AM.",
                    Modifier.fillMaxWidth(),
                    12.5.sp,
                )
            }
            else -> LoadingContent(vm) { p: NotificationPrefs -> SettingsScreenContent(5, vm, actions).Content(p) }
        }
    }

    companion object {
        /** Shows [updated] at once, then hands the save of [updated] and the [old] prefs to [actions]. */
        @JvmStatic
        fun savePrefs(old: NotificationPrefs, vm: LoadViewModel, actions: ApiActions, updated: NotificationPrefs) {
            // The state is set to the updated prefs before the save starts, so the toggles redraw
            // at once without waiting for the API.
            vm.state.value = Loaded(updated)
            // The old prefs travel with ViewModelTask mode 5, while SavePrefsAction carries the
            // updated ones.
            actions.launch(ViewModelTask(vm, 5, old), SavePrefsAction(vm, updated))
        }
    }
}
