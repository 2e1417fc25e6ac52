/*
 * Drives the call screen by clicks for a ringing outgoing voice call, then checks the server's end
 * reason and the summary callback. callHost sets up the user, socket, host, coins and call through
 * the shared call manager. It then stops the Compose clock from advancing on its own and renders
 * the screen with a palette provided. await steps frames and the main looper until a condition
 * holds. Cancelling while ringing ends with CANCELLED. An answered call first needs the engine
 * joined and the host in the channel; it shows the timer, mutes the engine, and ends with
 * USER_HANGUP.
 */
package app.call.ui

import backend.grantCoins
import app.testing.awaitFrames
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.call.CallState
import app.core.SessionManager
import app.support.renderCallScreen
import app.testing.TestBackend
import app.ui.LocalPalette
import app.ui.Palette
import backend.addHost
import backend.call
import backend.hostAnswer
import com.valvofen.user.App
import io.agora.rtc2.RtcEngine
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The call screen over CallManager, against the backend and Agora stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = App::class)
class CallScreenTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() {
            // Only reads TestBackend.backend, so the backend exists before the first test.
            TestBackend.backend
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val backend get() = TestBackend.backend

    /**
     * Destroys the engine after each test so the next call starts without a leftover RtcEngine.
     */
    @After fun releaseEngine() = RtcEngine.destroy()

    /** A dark palette, its colours packed as Compose packs them. */
    private fun palette() = Palette(
        true, k0.p_2.d(0xFF101014), k0.p_2.d(0xFF18181F), k0.p_2.d(0xFF22222B), k0.p_2.d(0xFF2E2E3A),
        k0.p_2.d(0xFFF5F5FA), k0.p_2.d(0xFFA0A0B0), k0.p_2.d(0xFF7C5CFA), k0.p_2.d(0xFFB8A6FF),
        k0.p_2.d(0xFF2A2240), k0.p_2.d(0xFFFFFFFF), k0.p_2.d(0xFFF5C040), k0.p_2.d(0xFF3A3017),
        k0.p_2.d(0xFF3DDC84), k0.p_2.d(0xFF17352A), k0.p_2.d(0xFFFFB020), k0.p_2.d(0xFFFF5C6B),
        k0.p_2.d(0xFF3A1A22),
    )

    /** What the screen handed to its summary callback; "none" until it does. */
    private var summary: String? = "none"

    /** A new user with a live socket, calling a new host by voice, the screen showing the call. */
    private fun callHost(sub: String, hostId: String): String {
        val me = TestBackend.signIn(sub).account.id
        TestBackend.connectRealtime(me)
        backend.addHost(hostId, "Sara", audioPerMin = 30)
        // Enough coins for one minute at the host's audio rate of 30, so the server does not
        // refuse the call.
        backend.grantCoins(me, 30)
        val calls = SessionManager.requireCalls()
        // The shared call manager may still hold a call from an earlier test.
        calls.resetCall()
        runBlocking { calls.startOutgoingCall(hostId, false, "Sara", null, "30 coins/min", "reel", "r_1") }
        // With auto-advance off, frames move only when await steps them, which keeps the running
        // timer from holding the clock busy.
        rule.mainClock.autoAdvance = false
        // AppTheme's ThemeProvider does not compile yet; the palette is provided as it would.
        rule.setContent {
            // The first three screen callbacks do nothing; the fourth records what the screen
            // reports as its summary.
            CompositionLocalProvider(LocalPalette provides palette()) { renderCallScreen({}, {}, {}, { summary = it }) }
        }
        // Read after setContent; !! fails the test at once if the start left no call id.
        return calls.callId!!
    }

    /** Runs frames and the main looper (engine, realtime, app scope) until [done] holds, or fails after 10 s. */
    private fun await(what: String, done: () -> Boolean) = rule.awaitFrames(what, { SessionManager.requireCalls().state.value }, done)

    /**
     * substring = true lets "00:0" match any timer in its first ten seconds, such as "00:03".
     * fetchSemanticsNodes returns the matches without asserting, so a miss gives false rather than
     * an error.
     */
    private fun shows(text: String) = rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun outgoingCallRingsAndCancelEndsIt() {
        val callId = callHost("screen-caller-1", "h_sara1")
        await("the ringing screen") { shows("Calling…") }
        rule.onNodeWithText("Sara").assertExists()

        rule.onNodeWithText("Cancel").performClick()
        // The summary callback gets the call id once the screen has ended.
        await("the summary") { summary == callId }
        assertEquals("CANCELLED", backend.call(callId)!!.endReason)
    }

    @Test
    fun answeredCallShowsTheTimerMutesAndHangsUpToTheSummary() {
        val callId = callHost("screen-caller-2", "h_sara2")
        val calls = SessionManager.requireCalls()
        // The engine must be joined before the host answers.
        await("the join") { calls.connected }
        // hostAnswer returns the channel and a uid. The uid is narrowed to Int before the host
        // joins that channel in the engine.
        val host = backend.hostAnswer(callId)
        TestBackend.hostJoins(callId, host.channel, host.uid.toInt(), false)
        // Waits for both the manager's phase and the rendered timer, since the screen can lag
        // behind the state.
        await("the active screen") { calls.state.value.phase == CallState.ACTIVE && shows("00:0") }

        rule.onNodeWithText("Mute").performClick()
        await("the muted engine") { shows("Unmute") }
        // The engine's own flag is checked, not just the changed label.
        assertTrue(calls.engine.rtcEngine!!.localAudioMuted)

        rule.onNodeWithText("End").performClick()
        await("the summary") { summary == callId }
        // The end reason here is USER_HANGUP, while the ringing test got CANCELLED.
        assertEquals("USER_HANGUP", backend.call(callId)!!.endReason)
    }
}
