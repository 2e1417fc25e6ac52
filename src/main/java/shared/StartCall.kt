package shared

import androidx.compose.runtime.Composable
import app.call.ui.CallTarget
import app.ui.ActionRunner

/**
 * The call gate as the reels feed names it, `rememberStartCall(launcher, onCalling, onTopUp,
 * source, sourceId)`: [app.host.ui.rememberStartCall], the permission and coins gate the home and
 * host screens use (walletui's CallingPermissionGate does the same). That
 * gate runs its own runner on the same snackbar, so [launcher] is not needed; the call records
 * [source] and the host, and no source id.
 */
@Composable
fun rememberStartCall(
    @Suppress("UNUSED_PARAMETER") launcher: ActionRunner,
    onCalling: () -> Unit,
    onTopUp: () -> Unit,
    source: String,
    @Suppress("UNUSED_PARAMETER") sourceId: String?,
): (CallTarget) -> Unit = app.host.ui.rememberStartCall(source, onCalling, onTopUp)
