/*
 * Checks that leaving the call screen depends on whether its route carries the call's id. The test
 * signs a user in, opens a realtime socket, adds a host and coins, and starts a ringing outgoing
 * call through the shared call manager. It then hosts a three-route NavHost whose call destination
 * records its back-stack entry, so CallUiLambda is built from the same entry the screen would get.
 * Leaving without the id only pops back to home and leaves the call ringing. Leaving with the id
 * cancels the call on the server and puts "reported" in place of the call screen.
 */
package app.call

import backend.grantCoins
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.core.SessionManager
import app.testing.TestBackend
import app.testing.awaitMain
import backend.addHost
import backend.call
import com.valvofen.user.App
import io.agora.rtc2.RtcEngine
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Leaving the call screen (CallUiLambda kind 9) against the backend and Agora stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = App::class)
class LeaveCallScreenTest {
    companion object {
        /**
         * Only reads TestBackend.backend, so the backend exists before any test signs in.
         */
        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Destroys the engine after each test so no RtcEngine carries over into the next test's call.
     */
    @After fun releaseEngine() = RtcEngine.destroy()

    @Test
    fun leavingADeepLinkedCallHangsUpAndShowsReported() {
        val me = TestBackend.signIn("leaver-1").account.id
        TestBackend.connectRealtime(me)
        TestBackend.backend.addHost("h_lea", "Lea")
        // CallStartTest shows the server refuses a call the wallet can't pay a minute of, so the
        // coins keep this call from being refused.
        TestBackend.backend.grantCoins(me, 30)
        // The call manager lives in SessionManager and is shared across tests, so any earlier call
        // is cleared first.
        val calls = SessionManager.requireCalls().apply { resetCall() }
        runBlocking { calls.startOutgoingCall("h_lea", false, "Lea", null, "30 coins/min", "reel", "r_1") }
        // callId is set once startOutgoingCall returns; !! fails the test at once if it is not.
        val callId = calls.callId!!

        lateinit var nav: NavHostController
        // Each destination writes its entry on composition, and a later navigation overwrites it,
        // so the second "call" lookup gets the entry that carries the call argument.
        val entries = mutableMapOf<String, NavBackStackEntry>()
        rule.setContent {
            nav = rememberNavController()
            NavHost(nav, "home") {
                composable("home") { entries["home"] = it }
                composable("call?call={call}") { entries["call"] = it }
                composable("reported") {}
            }
        }
        // Opened without the deep link's call id, leaving only goes back.
        rule.runOnIdle { nav.navigate("call") }
        rule.runOnIdle { CallUiLambda(entries.getValue("call"), 9, nav).invoke() }
        rule.runOnIdle { assertEquals("home", nav.currentDestination?.route) }
        // The server still has the call ringing, so the first leave did not hang up.
        assertEquals("RINGING", TestBackend.backend.call(callId)!!.state)

        // Opened by the call's deep link while it rings: leaving hangs up (an unanswered call is
        // cancelled) and shows "reported" in place of the call screen.
        rule.runOnIdle { nav.navigate("call?call=$callId") }
        rule.runOnIdle { CallUiLambda(entries.getValue("call"), 9, nav).invoke() }
        // The cancel finishes asynchronously; awaitMain keeps polling until the server records the
        // end reason.
        awaitMain("the cancel") { TestBackend.backend.call(callId)!!.endReason == "CANCELLED" }
        rule.runOnIdle {
            assertEquals("reported", nav.currentDestination?.route)
            // The graph's own root entry is filtered out by its route. The rest shows "reported"
            // replaced the call entry rather than stacking on top of it.
            assertEquals(listOf("home", "reported"), nav.currentBackStack.value.mapNotNull { it.destination.route }.filter { it != nav.graph.route })
        }
    }
}
