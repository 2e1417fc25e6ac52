package calling

import androidx.compose.runtime.MutableState
import app.call.ui.CallTarget
import app.core.SessionManager
import screens.HostActivity

/**
 * What the call gate says when the microphone is refused (kind 0): a call cannot go ahead without
 * it.
 */
class ActivityAction(private val runner: HostActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        runner.showMessage("Allow the microphone to make calls.")
    }

    override fun toString(): String = "ActivityAction($kind)"
}

/**
 * Starts the call the gate holds in [pending] once the permissions allow it: the call engine
 * creates it on the server (the host's id as the room), joins and rings, then [onCalling] opens
 * the call screen. Too few coins run [onNeedCoins]; other failures reach the runner's snackbar.
 * [source] tags where the call was started (a reel, a profile), [extra] adds to that tag.
 */
class StartCallAction(
    private val pending: MutableState<Any?>,
    private val runner: HostActivity,
    private val onNeedCoins: () -> Unit,
    private val source: String?,
    private val extra: String?,
    private val onCalling: () -> Unit,
) : (Any?) -> Unit {
    override fun invoke(ignored: Any?) {
        val target = pending.value as CallTarget? ?: return
        pending.value = null
        runner.run({ e -> if (e.code == "INSUFFICIENT_BALANCE") { onNeedCoins(); true } else false }) {
            SessionManager.requireCalls().startOutgoingCall(
                roomId = target.hostId, video = target.video, peerName = target.name, peerAvatar = target.avatar,
                rateLabel = "${target.ratePerMin} coins/min", peerUserId = target.hostId,
                peerProfileType = listOfNotNull(source, extra).joinToString(":").ifEmpty { "call" },
            )
            onCalling()
        }
    }
}
