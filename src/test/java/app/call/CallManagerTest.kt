package app.call

import app.testing.TestBackend
import android.os.Looper
import app.core.SessionManager
import backend.addHost
import backend.call
import backend.grantCoins
import backend.wallet
import backend.hostAnswer
import backend.hostCalls
import backend.hostHangUp
import backend.lastHeartbeat
import com.valvofen.user.App
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.StandInChannels
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Calls through CallManager against the backend and Agora stand-ins: an outgoing one (created on
 * the server, joined, answered by the host, ACTIVE, hung up) and an incoming one (ringing,
 * answered, ACTIVE, ended by the host).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = App::class)
class CallManagerTest {

    companion object {
        private val backend get() = TestBackend.backend

        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    /** Each test's Application builds its own session; the engine is the phone's, one per process. */
    @After fun releaseEngine() = RtcEngine.destroy()

    /** Runs the main looper (engine events, realtime events, appScope) until [done] holds, or fails after 10 s. */
    private fun awaitMain(what: String, accountId: String, done: () -> Boolean) {
        val calls = SessionManager.requireCalls()
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out waiting for $what: ${calls.state.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Signs a new user in through the API, as the sign-in screen does, and returns the account id. */
    /** A new signed-in user with a live socket; the manager outlives a test, so it starts idle. */
    private fun signIn(sub: String): String {
        val accountId = TestBackend.signIn(sub).account.id
        TestBackend.connectRealtime(accountId)
        SessionManager.requireCalls().resetCall()
        return accountId
    }

    @Test
    fun outgoingCallConnectsAndEnds() {
        // A failure inside an appScope coroutine would crash the app; here it fails the test.
        val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val me = signIn("caller-1")
        backend.addHost("h_asha", "Asha", videoPerMin = 60)
        // The first minute is charged once the call is ACTIVE; the rest pays the gift.
        backend.grantCoins(me, 120)
        val calls = SessionManager.requireCalls()

        runBlocking { calls.startOutgoingCall("h_asha", true, "Asha", null, "60 coins/min", "reel", "r_1") }
        val callId = assertNotNull(calls.callId).let { calls.callId!! }
        assertEquals(CallState.OUTGOING, calls.state.value.phase)
        assertEquals("RINGING", backend.call(callId)!!.state)

        // The engine's join reaches the manager through the Agora callbacks.
        awaitMain("the join", me) { calls.connected }

        // The host answers and joins the channel with video; the app reports its join and the
        // host's first frame, and the server counts the call as connected.
        val host = backend.hostAnswer(callId)
        TestBackend.hostJoins(callId, host.channel, host.uid.toInt(), true)
        awaitMain("the active call", me) { calls.state.value.phase == CallState.ACTIVE }
        assertEquals(host.uid.toInt(), calls.state.value.remoteUid)
        assertEquals("ACTIVE", backend.call(callId)!!.state)
        // The heartbeat has been going since the call started.
        awaitMain("a heartbeat", me) { backend.lastHeartbeat(callId, me) != null }
        // The gift sheet's Send during the call: the gift is charged to the wallet.
        var sent = false
        val rose = androidx.compose.runtime.mutableStateOf(com.valvofen.core.api.Gift("g_rose", "Rose", 10, ""))
        app.support.ActionLambda(app.ui.ActionRunner(SessionManager.appScope, androidx.compose.material3.SnackbarHostState()), { sent = true }, calls.state.value, rose, 3).invoke()
        awaitMain("the gift", me) { sent }
        assertEquals(50L, backend.wallet(me).totalCoins)

        calls.hangUp()
        awaitMain("the end", me) { calls.state.value.phase == CallState.ENDED && !calls.state.value.ending }
        val ended = backend.call(callId)!!
        assertEquals("ENDED", ended.state)
        assertEquals("USER_HANGUP", ended.endReason)
        assertEquals("USER_HANGUP", calls.state.value.call?.endReason)
        // The leave report and the refresh of the ended call run after the end; an error in
        // either would surface on the main looper here.
        val settle = System.currentTimeMillis() + 500
        awaitMain("the requests after the end", me) { System.currentTimeMillis() > settle }
        assertEquals("ENDED", backend.call(callId)!!.state)
        // The app left the channel; only the host is still in it.
        assertEquals(listOf(host.uid.toInt()), StandInChannels.users(host.channel))
        assertEquals(emptyList<Throwable>(), crashes.toList())
    }

    /** A host calls the user back: ringing, answered, connected, ended by the host. */
    @Test
    fun incomingAudioCallIsAnsweredAndEndedByTheHost() {
        val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val me = signIn("callee-1")
        backend.addHost("h_mira", "Mira", audioPerMin = 30)
        val calls = SessionManager.requireCalls()

        val callId = backend.hostCalls("h_mira", me, video = false)
        awaitMain("the ringing", me) { calls.state.value.phase == CallState.INCOMING }
        assertEquals(callId, calls.currentCallId())
        assertEquals("Mira", calls.state.value.peerName)

        // The answer button's work, as the call controls launch it.
        SessionManager.appScope.launch { ConnectCallContinuation(calls, null, callId).invoke(this) }
        awaitMain("the join", me) { calls.state.value.phase == CallState.CONNECTING && calls.connected }

        // The host is in the channel already; an audio call needs no first frame.
        val channel = calls.engine.rtcEngine!!.channel
        TestBackend.hostJoins(callId, channel, 4242, false)
        awaitMain("the active call", me) { calls.state.value.phase == CallState.ACTIVE }

        backend.hostHangUp(callId)
        awaitMain("the end", me) { calls.state.value.phase == CallState.ENDED }
        assertEquals("HOST_HANGUP", calls.state.value.call?.endReason)
        val settle = System.currentTimeMillis() + 500
        awaitMain("the requests after the end", me) { System.currentTimeMillis() > settle }
        assertEquals(emptyList<Throwable>(), crashes.toList())
    }

    /**
     * An answered call with two minutes' coins and a short minute: each minute is charged, the
     * last paid one brings the low-balance warning, and the unpaid third ends the call.
     */
    @Test
    fun activeCallIsChargedPerMinuteUntilTheCoinsRunOut() {
        val me = signIn("caller-paying")
        backend.addHost("h_tara", "Tara", audioPerMin = 30)
        backend.grantCoins(me, 60)
        val calls = SessionManager.requireCalls()
        backend.callMinute = java.time.Duration.ofMillis(700)
        try {
            runBlocking { calls.startOutgoingCall("h_tara", false, "Tara", null, "30 coins/min", "reel", "r_1") }
            val callId = calls.callId!!
            awaitMain("the join", me) { calls.connected }
            val host = backend.hostAnswer(callId)
            TestBackend.hostJoins(callId, host.channel, host.uid.toInt(), false)

            awaitMain("the low balance", me) { calls.state.value.lowBalanceSeconds != null }
            assertEquals(60L, calls.state.value.coinsSpent)
            assertEquals(0L, calls.state.value.coinsLeft)
            assertEquals(0L, backend.wallet(me).totalCoins)

            awaitMain("the end", me) { calls.state.value.phase == CallState.ENDED }
            assertEquals("BALANCE_EXHAUSTED", backend.call(callId)!!.endReason)
            assertEquals(2L, backend.call(callId)!!.minutesCharged)
        } finally {
            backend.callMinute = java.time.Duration.ofSeconds(60)
        }
    }
}
