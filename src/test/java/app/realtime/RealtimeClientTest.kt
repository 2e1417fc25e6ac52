package app.realtime

import app.testing.TestBackend
import app.core.SessionManager
import com.valvofen.core.api.Message
import com.valvofen.core.rt.ChatMessageEvent
import io.socket.client.Socket
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The realtime client against the backend stand-in's Socket.IO server, through the app's own
 * sign-in, session and decoder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RealtimeClientTest {

    /** Signs in through the app and connects; returns the account id once the server has the socket. */
    private fun signInAndConnect(sub: String, email: String): String =
        TestBackend.signIn(sub, email).account.id.also(TestBackend::connectRealtime)

    @Test
    fun pushedChatMessageArrivesDecoded(): Unit = runBlocking {
        withTimeout(20_000) {
            val accountId = signInAndConnect("sub-rt-1", "rita@gmail.com")
            // Subscribed before the push: the event stream replays nothing.
            val received = async(start = CoroutineStart.UNDISPATCHED) { SessionManager.requireRealtime().observeMessages().first() }
            val message = Message(
                id = "m_1", conversationId = "c_1", seq = 1, senderType = "host", type = "TEXT", body = "hello",
                status = "SENT", coinsCharged = 0, refunded = false, createdAt = "2026-12-16T08:00:00Z",
            )
            backend.emitTo(accountId, "chat.message", ChatMessageEvent("c_1", message))
            assertEquals(ChatMessageEvent("c_1", message), received.await())
        }
    }

    /**
     * The server refuses a handshake with an expired token, and Socket.IO doesn't retry a refusal;
     * the client's heartbeat connects again, with the token the app has refreshed meanwhile.
     */
    @Test
    fun refusedHandshakeComesBackWithTheRefreshedToken(): Unit = runBlocking {
        withTimeout(20_000) {
            signInAndConnect("sub-rt-2", "ravi@gmail.com")
            val realtime = SessionManager.requireRealtime()
            realtime.close()
            backend.expireAccessTokens()
            val refused = CompletableDeferred<Unit>()
            realtime.socket.once(Socket.EVENT_CONNECT_ERROR) { refused.complete(Unit) }
            realtime.connect()
            refused.await()
            assertFalse(realtime.isConnected.value)

            // Any REST call now gets 401 and the app's authenticator refreshes the tokens.
            SessionManager.api.getMe()
            realtime.heartbeat()
            realtime.isConnected.first { it }
        }
    }

    companion object {
        private val backend get() = TestBackend.backend

        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }
}
