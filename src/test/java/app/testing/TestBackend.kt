package app.testing

import app.core.SessionManager
import app.support.signInWithGoogle
import backend.BackendStandIn
import backend.hostEvent
import io.agora.rtc2.StandInChannels
import com.valvofen.core.api.AuthResult
import kotlinx.coroutines.runBlocking

/**
 * The one backend stand-in of a test run, started on first use. System properties are global to
 * the JVM while Robolectric runs one test class after another in it, so every class talks to this
 * server; a class's @BeforeClass touches [backend] so the URLs are set before its first
 * Application builds the session.
 */
object TestBackend {
    val backend: BackendStandIn by lazy {
        BackendStandIn().apply {
            System.setProperty("api.base.url", start())
            System.setProperty("realtime.url", realtimeUrl)
        }
    }

    /** Signs a new user in through the app's sign-in call and keeps the tokens, as the sign-in
     *  screen does. Each test has its own Application and session, so each signs in. */
    fun signIn(sub: String, email: String = "$sub@example.com"): AuthResult = runBlocking {
        signInWithGoogle(SessionManager.api, BackendStandIn.idToken(sub, email, "User $sub"))
            .also { SessionManager.requireTokens().save(it.tokens) }
    }

    /**
     * The host's side joins the call's [channel] as [uid] (publishing video or not), and the host's
     * app reports its join and the user's first frame: with the user's app in too, the call is ACTIVE.
     */
    fun hostJoins(callId: String, channel: String, uid: Int, video: Boolean) {
        StandInChannels.joinRemoteUser(channel, uid, video)
        backend.hostEvent(callId, "joined")
        backend.hostEvent(callId, "first_remote_frame")
    }

    /** Connects realtime as the signed-in user and waits until this socket is up at both ends
     *  (a socket the client just dropped may still count at the server for a moment). */
    fun connectRealtime(accountId: String) {
        val realtime = SessionManager.requireRealtime().apply { reconnect() }
        val until = System.currentTimeMillis() + 10_000
        while (!realtime.isConnected.value || backend.realtimeSockets(accountId) == 0) {
            check(System.currentTimeMillis() < until) { "realtime never connected" }
            Thread.sleep(20)
        }
    }
}
