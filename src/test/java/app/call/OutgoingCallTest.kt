package app.call

import android.os.Looper
import app.core.SessionManager
import app.network.callApi
import backend.BackendStandIn
import backend.addHost
import backend.call
import backend.hostAnswer
import backend.hostEvent
import com.valvofen.core.api.Device
import com.valvofen.core.api.GoogleSignIn
import com.valvofen.user.App
import io.agora.rtc2.StandInChannels
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An outgoing video call through CallManager against the backend and Agora stand-ins: created on
 * the server, joined, answered by the host, connected, hung up.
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

    /** Runs the main looper (engine events, appScope) until [done] holds, or fails after 10 s. */
    private fun awaitMain(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun outgoingCallConnectsAndEnds() {
        val idToken = BackendStandIn.idToken("sub-call-1", "caller@gmail.com", "Caller")
        val auth = runBlocking {
            callApi { postAuthGoogle(GoogleSignIn(idToken, Device(SessionManager.tokens.deviceId, null, null))) }
        }
        SessionManager.tokens.save(auth.tokens)
        backend.addHost("h_asha", "Asha", videoPerMin = 60)
        val calls = SessionManager.requireCalls()

        runBlocking { calls.startOutgoingCall("h_asha", true, "Asha", null, "60 coins/min", "reel", "r_1") }
        val callId = assertNotNull(calls.callId).let { calls.callId!! }
        assertEquals(CallState.OUTGOING, calls.state.value.phase)
        assertEquals("RINGING", backend.call(callId)!!.state)

        // The engine's join reaches the manager through the Agora callbacks.
        awaitMain("the join") { calls.connected }

        // The host answers and joins the channel with video.
        val host = backend.hostAnswer(callId)
        StandInChannels.joinRemoteUser(host.channel, host.uid.toInt(), true)
        awaitMain("the host's video") { calls.state.value.remoteUid == host.uid.toInt() && calls.timeoutArmed }
        backend.hostEvent(callId, "joined")
        backend.hostEvent(callId, "first_remote_frame")

        calls.hangUp()
        awaitMain("the end") { calls.state.value.phase == CallState.ENDED }
        assertEquals(listOf(host.uid.toInt()), StandInChannels.users(host.channel))
        assertTrue(backend.call(callId)!!.state.isNotEmpty())
    }
}
