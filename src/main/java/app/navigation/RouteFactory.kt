/*
 * RouteFactory is a no-argument action bound to one NavController, and its tag picks the
 * navigation it performs when invoked. Some tags navigate to a fixed route, and language, signin,
 * consent and home are opened with NavLambda options. Other tags call n on the controller. Tag 5
 * builds a report route from the session's current call state. Every tag returns Unit.
 */
package app.navigation

import android.net.Uri
import androidx.navigation.NavController
import Y2.n
import app.call.CallUiState as CallState
import app.core.SessionManager
import app.session.NavLambda

// Navigation actions of the app, chosen by tag.
public class RouteFactory(
    @JvmField val navigator: NavController,
    @JvmField val tag: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        val nav = navigator
        // Tags outside 0 to 28 fall through to else and behave like the tags that call n.
        when (tag) {
            0 -> nav.navigate("language", NavLambda(19))
            1 -> nav.navigate("signin", NavLambda(17))
            2 -> nav.navigate("consent", NavLambda(18))
            3 -> nav.navigate("home", NavLambda(16))
            4 -> nav.n()
            5 -> {
                // Opens the report form for the peer of the current call, if there is one
                val repo = SessionManager.requireCalls()
                val state: CallState = repo.controller.state.value
                val call = state.call
                val peer = if (call == null) null else call.peer
                // A missing call, peer or peer id leaves id null, and the action then does
                // nothing.
                val id = if (peer == null) null else peer.id

                if (id != null) {
                    val peerName = state.peerName
                    val callId = state.callId
                    // Encoding the name keeps spaces or slashes in it from breaking the path
                    // segments of the report pattern.
                    val encName = Uri.encode(peerName)
                    // A null callId becomes an empty query value, so id 42, name Ann Lee and no
                    // call id give report/host/42/Ann%20Lee?call=.
                    val callVal = if (callId == null) "" else callId
                    val sb = StringBuilder()
                    sb.append("report/host/")
                    sb.append(id)
                    sb.append("/")
                    sb.append(encName)
                    sb.append("?call=")
                    sb.append(callVal)
                    val route = sb.toString()
                    nav.navigate(route)
                }
            }
            6 -> nav.navigate("home", NavLambda(24))
            7 -> nav.n()
            8 -> nav.navigate("call")
            9 -> nav.navigate("call")
            10 -> nav.n()
            11 -> nav.navigate("call")
            12 -> nav.navigate("transactions")
            13 -> nav.navigate("payment")
            14 -> {
                val sb2 = StringBuilder()
                sb2.append("policy/")
                // The result is policy/refund-policy, which fills the slug of the policy/{slug}
                // pattern.
                sb2.append("refund-policy")
                val route2 = sb2.toString()
                nav.navigate(route2)
            }
            15 -> nav.navigate("home", NavLambda(26))
            16 -> nav.n()
            17 -> nav.n()
            18 -> nav.navigate("signin")
            19 -> nav.n()
            20 -> nav.n()
            21 -> nav.n()
            22 -> nav.n()
            23 -> nav.n()
            24 -> nav.n()
            25 -> nav.n()
            26 -> nav.n()
            27 -> nav.n()
            28 -> nav.n()
            else -> nav.n()
        }
        return Unit
    }
}
