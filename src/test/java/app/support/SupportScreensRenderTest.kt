package app.support

import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.testing.TestBackend
import app.testing.TestTheme
import backend.addHost
import backend.blocksBy
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The blocked-hosts screen as the route draws it (SupportScreens.showBlockedScreen, composer by
 * hand), against the backend stand-in: the block is listed, and Unblock removes it on the server.
 */
@RunWith(RobolectricTestRunner::class)
class SupportScreensRenderTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /** Runs frames until [text] shows (the requests answer on the main looper), or fails after 10 s. */
    private fun awaitText(text: String) {
        val until = System.currentTimeMillis() + 10_000
        while (rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < until) { "timed out waiting for \"$text\"" }
            // State set outside a composition reaches it without the JVM-wide dispatcher an earlier test may have stalled.
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            rule.mainClock.advanceTimeByFrame()
            Thread.sleep(10)
        }
    }

    @Test fun theBlockedListShowsAHostAndUnblocksIt() {
        val me = TestBackend.signIn("blocked-screen").account.id
        TestBackend.backend.addHost("h_blocked_screen", "Kavya")
        runBlocking { callApi(BlockAccountCall("host", "h_blocked_screen")) }

        rule.mainClock.autoAdvance = false
        rule.setContent { TestTheme { SupportScreens.showBlockedScreen({}, currentComposer, 0) } }
        awaitText("Kavya")
        rule.onNodeWithText("Unblock").performClick()
        val until = System.currentTimeMillis() + 10_000
        while (TestBackend.backend.blocksBy(me).isNotEmpty()) {
            check(System.currentTimeMillis() < until) { "the block stayed on the server" }
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            rule.mainClock.advanceTimeByFrame()
            Thread.sleep(10)
        }
    }
}
