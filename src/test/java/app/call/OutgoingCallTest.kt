package app.call

import android.os.Looper
import app.core.SessionManager
import app.network.callApi
import backend.BackendStandIn
import backend.addHost
import backend.call
import backend.hostAnswer
import backend.hostEvent
import backend.takeRealtimeEvents
import com.valvofen.core.api.Device
import com.valvofen.core.api.EventEnvelope
import com.valvofen.core.api.GoogleSignIn
import com.valvofen.user.App
import io.agora.rtc2.StandInChannels
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An outgoing video call through CallManager against the backend and Agora stand-ins: created on
 * the server, joined, answered by the host, connected and charged-for (ACTIVE), hung up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = App::class)
class OutgoingCallTest {

    companion object {
        private val backend = BackendStandIn()

        // Before the Application is created, which reads the base URL once.
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            System.setProperty("api.base.url", backend.start())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }

    /**
     * Runs the main looper (engine events, appScope) until [done] holds, or fails after 10 s. The
     * backend stand-in has no realtime socket yet, so its call events are handed to the manager
     * here, as the app's realtime client would.
     */
    private fun awaitMain(what: String, accountId: String, done: () -> Boolean) {
        val calls = SessionManager.requireCalls()
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out waiting for $what: ${calls.state.value}" }
            backend.takeRealtimeEvents(accountId).forEach { calls.onRealtimeEvent(EventEnvelope(it.type, it.payload)) }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun outgoingCallConnectsAndEnds() {
        // A failure inside an appScope coroutine would crash the app; here it fails the test.
        val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val idToken = BackendStandIn.idToken("sub-call-1", "caller@gmail.com", "Caller")
        val auth = runBlocking {
            callApi { postAuthGoogle(GoogleSignIn(idToken, Device(SessionManager.tokens.deviceId, null, null))) }
        }
        SessionManager.tokens.save(auth.tokens)
        val me = auth.account.id
        backend.addHost("h_asha", "Asha", videoPerMin = 60)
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
        StandInChannels.joinRemoteUser(host.channel, host.uid.toInt(), true)
        backend.hostEvent(callId, "joined")
        backend.hostEvent(callId, "first_remote_frame")
        awaitMain("the active call", me) { calls.state.value.phase == CallState.ACTIVE }
        assertEquals(host.uid.toInt(), calls.state.value.remoteUid)
        assertEquals("ACTIVE", backend.call(callId)!!.state)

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
}
