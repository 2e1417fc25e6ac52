package app.call.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import app.core.SessionManager
import app.testing.TestBackend
import app.testing.awaitMain
import app.ui.ActionRunner
import backend.addHost
import com.valvofen.user.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A call start through PeerStateListener (the permission gate's start step) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = App::class)
class CallStartTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    @Test
    fun aCallToAnOfflineHostIsRefusedByName() {
        TestBackend.signIn("call-start-1")
        SessionManager.requireCalls().resetCall()
        TestBackend.backend.addHost("h_mira", "Mira").status = "offline"
        val snack = SnackbarHostState()
        var toppedUp = false
        var calling = false
        val target = CallTarget("h_mira", "Mira", null, false, 30)
        PeerStateListener(mutableStateOf(target), ActionRunner(SessionManager.appScope, snack), { toppedUp = true }, "h_mira", "card", { calling = true })
            .invoke(true)
        awaitMain("the refusal") { snack.currentSnackbarData != null }
        // RunnerAction reports HOST_UNAVAILABLE itself, by the host's name and the call type.
        assertEquals("Mira isn't taking audio calls right now.", snack.currentSnackbarData!!.visuals.message)
        assertFalse(toppedUp)
        assertFalse(calling)
    }

    /** The coins check: the server refuses a call the wallet can't pay a minute of, and the top-up opens. */
    @Test
    fun aCallWithTooFewCoinsOpensTheTopUp() {
        TestBackend.signIn("call-start-2")
        SessionManager.requireCalls().resetCall()
        TestBackend.backend.addHost("h_nia", "Nia")
        var toppedUp = false
        var calling = false
        PeerStateListener(mutableStateOf(CallTarget("h_nia", "Nia", null, false, 30)), ActionRunner(SessionManager.appScope, SnackbarHostState()), { toppedUp = true }, "h_nia", "card", { calling = true })
            .invoke(true)
        awaitMain("the top-up") { toppedUp }
        assertFalse(calling)
    }
}
