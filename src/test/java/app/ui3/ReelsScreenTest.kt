package app.ui3

import app.testing.awaitText
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import app.testing.awaitFrames
import app.testing.TestBackend
import app.testing.TestTheme
import backend.addHost
import backend.addReel
import backend.clientEvents
import backend.reelReports
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The reels feed under real Compose against the backend stand-in: the newest reel with its host,
 * the view event of the page shown, the host header opening the host, and the Report button's
 * sheet filing a report.
 */
@RunWith(RobolectricTestRunner::class)
class ReelsScreenTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val backend get() = TestBackend.backend

    @Test fun theFeedShowsTheNewestReelAndItsHost() {
        val me = TestBackend.signIn("reels-screen").account.id
        TestBackend.connectRealtime(me)
        backend.addHost("h_reels_screen", "Ishani")
        val reelId = backend.addReel("h_reels_screen", "Morning raga")
        val hosts = mutableListOf<String>()

        // The spinner animates without end, so the test drives the frames itself.
        rule.mainClock.autoAdvance = false
        rule.setContent { TestTheme { ReelsScreen(null, null, { hosts += it }, {}, {}, {}, null) } }
        rule.awaitText("Morning raga")
        // The page on screen counts as viewed (ReelPlayerInitializer's listener).
        rule.awaitFrames("the view event") { backend.clientEvents(me).any { it.type == "reel_view" && it.refId == reelId } }
        rule.onNodeWithText("Ishani").performClick()
        assertEquals(listOf("h_reels_screen"), hosts)

        // Report opens the details sheet; a reason there files the report.
        rule.onNodeWithText("Report").performClick()
        rule.awaitText("Fake profile")
        // Robolectric leaves the sheet below the window (its slide-in never runs), so the reason
        // is clicked through its semantics action rather than a touch at its place.
        rule.onNodeWithText("Fake profile").performSemanticsAction(SemanticsActions.OnClick)
        rule.awaitFrames("the report") { backend.reelReports(reelId).isNotEmpty() }
        assertEquals(listOf("fake_profile"), backend.reelReports(reelId))
        // Once the server has it the sheet closes (an open sheet would outlive the test's activity).
        rule.awaitFrames("the sheet to close") { rule.onAllNodes(hasText("Fake profile")).fetchSemanticsNodes().isEmpty() }
    }
}
