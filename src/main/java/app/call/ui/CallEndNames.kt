package app.call.ui

import androidx.compose.runtime.Composable
import app.host.ui.HostScreens
import app.ui.Loaded
import app.ui.currentState
import app.ui.rememberLoad
import com.valvofen.core.api.Call

/**
 * The call-summary route's screen under the name the route graph calls it by: CallEndScreens.kt's
 * [CallEndedScreen]. The route's report callback takes the peer's id and name and the call's id,
 * while the screen hands on the peer's id alone; the name comes from the same loaded call (the
 * load is keyed by the call, so the screen and this read one).
 */
object CallEndScreens {
    /** call-summary/{id}: [onBack] goes home, [onReport] reports the peer (id, name, call id). */
    fun callEndScreen(id: String, onBack: () -> Unit, onReport: (Any?, Any?, Any?) -> Unit, composer: R.p_2, @Suppress("UNUSED_PARAMETER") i: Int) =
        bridge.compose(composer.real) { CallEnded(id, onBack, onReport) }
}

@Composable
private fun CallEnded(callId: String, onDone: () -> Unit, onReport: (Any?, Any?, Any?) -> Unit) {
    val call = rememberLoad("call:$callId") { HostScreens.callApi { it.getCall(callId) } }
    CallEndedScreen(callId, onDone) { peerId ->
        val loaded = (call.currentState() as? Loaded)?.data as Call?
        onReport(peerId, loaded?.peer?.displayName, callId)
    }
}
