package common

import androidx.compose.runtime.Composable
import app.ui.ActionRunner
import app.ui.rememberActionRunner

/**
 * The reels screen's runner for what its pages start (like, share, chat, report) and for its call
 * gate: an [ActionRunner]. ReelPage takes it as its callbacks, and the gate's `act` is that same
 * runner, as [app.call.ui.PeerStateListener] (the gate's start step) shows.
 */
@Composable
fun rememberCallLauncher(): ActionRunner = rememberActionRunner()
