package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.navigation.NavController
import app.call.CallState
import app.core.SessionManager
import kotlinx.coroutines.flow.distinctUntilChangedBy

/**
 * Opens the call route when the call engine starts ringing for an incoming call (realtime
 * call.incoming, also after the push that wakes it): the call screen draws the ringing state with
 * accept and decline, and no screen of the graph opens "call" for a call nobody on this device
 * started. The home tab's call buttons have no way to the call route either (the graph gives home
 * no call opener), so an outgoing call that the server created while home shows opens it too (a
 * failed create returns to idle before it has an id); the other screens that start calls open the
 * route themselves.
 */
@Composable
internal fun IncomingCallEffect(nav: NavController, route: String?) {
    val current: State<String?> = rememberUpdatedState(route)
    LaunchedEffect(nav) {
        SessionManager.callController().stateFlow.distinctUntilChangedBy { it.phase to it.callId }.collect { state ->
            val opens = state.phase == CallState.INCOMING || (state.phase == CallState.OUTGOING && state.callId != null && current.value == "home")
            if (opens && current.value != "call") nav.navigate("call")
        }
    }
}
