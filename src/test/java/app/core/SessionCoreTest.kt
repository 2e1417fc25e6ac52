/*
 * Checks the session core end to end against TestBackend: config fetch and the minimum-version
 * check, tokens kept after sign-in, refresh and retry on an expired token, a three-step upload,
 * suspension and maintenance replies reaching SessionManager.status, and a push message becoming a
 * notification. The backend object is shared across tests, so tests that change its settings
 * (minVersion, suspension, maintenance) put them back at the end.
 */
package app.core

import app.testing.TestBackend
import app.testing.TestBackend.signIn
import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.network.callApi
import app.upload.ApiException
import app.upload.AppStatus
import app.upload.MaintenanceStatus
import app.upload.SuspendedStatus
import com.google.firebase.messaging.RemoteMessage
import com.valvofen.core.api.MaintenanceInfo
import com.valvofen.core.push.PushService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The session core against the backend stand-in: config, sign-in, refresh, uploads, status, push. */
@RunWith(RobolectricTestRunner::class)
class SessionCoreTest {
    companion object {
        private val backend get() = TestBackend.backend

        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    @Test fun startupFetchesConfigAndChecksTheMinimumVersion() = runBlocking {
        backend.minVersion = "1.0.0"
        // With 1.0.0 as the minimum the check is false and with 1.2 it is true, so the app's
        // version lies between the two.
        assertFalse(SessionManager.isBelowMinVersion(SessionManager.fetchConfig()))
        backend.minVersion = "1.2"
        val config = SessionManager.fetchConfig()
        // fetchConfig also publishes what it fetched on configFlow.
        assertEquals(config, SessionManager.configFlow.value)
        assertTrue(SessionManager.isBelowMinVersion(config))
        backend.minVersion = "1.0.0"
    }

    @Test fun googleSignInSavesTheTokens() {
        val result = signIn("alice")
        // A fresh TokenStore on the app context reads what sign-in persisted.
        val stored = app.upload.TokenStore(SessionManager.appContext)
        assertEquals(result.tokens.accessToken, stored.accessToken)
        assertEquals(result.tokens.refreshToken, stored.refreshToken)
        assertEquals(result.account.id, runBlocking { callApi { getMe() } }.id)
    }

    @Test fun anExpiredTokenIsRefreshedAndTheRequestRetried() {
        signIn("bob")
        val before = SessionManager.requireTokens().accessToken
        // Every access token now fails, so getMe succeeds only if callApi refreshes and retries,
        // which is what changes the stored token.
        backend.expireAccessTokens()
        runBlocking { callApi { it.getMe() } }
        assertNotEquals(before, SessionManager.requireTokens().accessToken)
    }

    @Test fun anUploadRunsItsThreeSteps() {
        signIn("carol")
        // it.toByte() wraps past 127, so the 300 bytes repeat a 256-value pattern and a reordered
        // upload would not match.
        val bytes = ByteArray(300) { it.toByte() }
        val id = runBlocking { SessionManager.uploads.uploadFile("ticket_attachment", "image/jpeg", bytes) }
        assertArrayEquals(bytes, backend.uploadedBytes(id))
    }

    @Test fun suspendedAndMaintenanceRepliesReachTheStatus() {
        signIn("dave")
        backend.suspend("dave@example.com", "spam", "2030-01-01")
        // The call must fail; the cast to ApiException fails the test if some other error comes
        // back.
        val error = runCatching { runBlocking { callApi { getMe() } } }.exceptionOrNull() as ApiException
        assertEquals(403, error.statusCode)
        // The status carries the backend's message, the end of the suspension and its reason.
        assertEquals(SuspendedStatus("Your account has been suspended.", "2030-01-01", "spam"), latestStatus())
        backend.unsuspend("dave@example.com")

        backend.maintenance = MaintenanceInfo("Back soon")
        // The call's failure is ignored; only the status it publishes is checked.
        runCatching { runBlocking { callApi { getMe() } } }
        assertEquals(MaintenanceStatus("Back soon"), latestStatus())
        backend.maintenance = null
    }

    /**
     * Waits up to 2 seconds for the first value that status gives.
     */
    private fun latestStatus(): AppStatus = runBlocking { withTimeout(2_000) { SessionManager.status.first() } }

    @Test fun aPushMessagePostsANotification() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Since Android 13, posting a notification needs this runtime permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Built through Robolectric so that onCreate runs before a message arrives.
        val service = Robolectric.buildService(PushService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("to").addData("title", "Hello").addData("body", "A host replied")
            .addData("deep_link", "app://app.valvofen.example/chat/c1").build())
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, posted.size)
        assertEquals("Hello", shadowOf(posted[0]).contentTitle)
        // A tap opens the launcher activity with the link.
        val opens = shadowOf(posted[0].contentIntent).savedIntent
        // The tap's saved intent targets the main activity and carries the deep link as an extra.
        assertEquals("com.valvofen.user.MainActivity", opens.component?.className)
        assertEquals("app://app.valvofen.example/chat/c1", opens.getStringExtra("deep_link"))
    }
}
