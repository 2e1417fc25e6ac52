package app.support

import app.call.ui.CallTarget
import app.ui.ActionRunner
import app.upload.ApiException

/**
 * The failure handler of a call start, as the runner's `whenDone` (kind 7, the one kind anything
 * builds: PeerStateListener, and the host card's call). It reports the start's refusals itself and
 * returns true for them, so they don't reach the snackbar a second time: too few coins open the
 * top-up ([onTopUp]); a busy or unavailable host is said in the runner's snackbar by [target]'s
 * name. Any other failure returns false and reaches the snackbar as the runner shows it.
 */
class RunnerAction(
    private val onTopUp: () -> Unit,
    private val runner: ActionRunner,
    private val target: CallTarget,
    @Suppress("unused") private val kind: Int,
) : (ApiException) -> Boolean {
    override fun invoke(e: ApiException): Boolean = when (e.code) {
        "INSUFFICIENT_BALANCE" -> { onTopUp(); true }
        "HOST_BUSY" -> { runner.showMessage("${target.name} is on another call. Try again in a few minutes."); true }
        "HOST_UNAVAILABLE", "HOST_TYPE_UNAVAILABLE" -> {
            runner.showMessage("${target.name} isn't taking ${if (target.video) "video" else "audio"} calls right now.")
            true
        }
        else -> false
    }
}
