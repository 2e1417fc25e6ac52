package auth

import app.testing.TestBackend
import accounts.NoAccountException
import androidx.activity.ComponentActivity
import app.core.SessionManager
import app.support.signInWithGoogle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import signin.GoogleSignInStandIn

/** Google sign-in through Credential Manager: the picked account's token signs in at the server. */
@RunWith(RobolectricTestRunner::class)
class GoogleAccountPickerTest {
    companion object {
        private val backend get() = TestBackend.backend

        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test fun thePickedAccountSignsIn() = runBlocking {
        val idToken = GoogleAccountPicker.requestIdToken(activity)
        val result = signInWithGoogle(SessionManager.api, idToken)
        assertEquals(result.account.id, backend.account(GoogleSignInStandIn.account!!.email)?.id)
    }

    @Test fun aDismissedPickerAndAPhoneWithoutAccountAreToldApart() {
        // Only the next request is cancelled; the second request below gets past it.
        GoogleSignInStandIn.cancelNext = true
        assertThrows(PickerCancelledException::class.java) { runBlocking { GoogleAccountPicker.requestIdToken(activity) } }
        val saved = GoogleSignInStandIn.account
        GoogleSignInStandIn.account = null
        try {
            assertThrows(NoAccountException::class.java) { runBlocking { GoogleAccountPicker.requestIdToken(activity) } }
        } finally {
            // Restored even when the assertion fails, so later tests still have an account to
            // pick.
            GoogleSignInStandIn.account = saved
        }
    }
}
