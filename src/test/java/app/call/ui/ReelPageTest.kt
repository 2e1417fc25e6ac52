/*
 * Builds one ReelPage for a reel loaded from the test backend through ReelsApi and shows it in a
 * one-page HorizontalPager, then taps its buttons in order. The three callbacks passed in all
 * append to the single taps list, so the list's order is the order of the clicks. The page writes
 * reports into the report state. Like and share go through the ActionRunner, so their server
 * effects are awaited with awaitMain until the counts change and the runner is idle. The ExoPlayer
 * is released in finally, even when an assertion fails.
 */
package app.call.ui

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.media3.exoplayer.ExoPlayer
import app.core.SessionManager
import app.testing.TestBackend
import app.testing.TestTheme
import app.testing.awaitMain
import app.testing.settle
import app.ui.ActionRunner
import backend.addHost
import backend.addReel
import backend.reelCounts
import com.valvofen.user.App
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reels.ReelsApi

/** One reel page against the backend stand-in: what it shows, and what its buttons do. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = App::class)
class ReelPageTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun showsTheReelAndItsButtonsAct() {
        TestBackend.signIn("reel-page-1")
        TestBackend.backend.addHost("h_paige", "Paige")
        // addReel returns the new reel's id, which Report and the share link are checked against
        // below.
        val reelId = TestBackend.backend.addReel("h_paige", "Hello from Paige")
        // single() fails the test unless the backend returns exactly one reel for this host.
        val reel = runBlocking { ReelsApi.load("h_paige", "for_you", null) }.items.single()
        val player = ExoPlayer.Builder(rule.activity).build()
        val runner = ActionRunner(SessionManager.appScope, SnackbarHostState())
        val report = mutableStateOf<String?>(null)
        val taps = mutableListOf<Any?>()
        rule.mainClock.autoAdvance = false
        rule.setContent {
            TestTheme {
                val pager = rememberPagerState { 1 }
                // remember builds the page once, so recompositions reuse the same page and its
                // state map.
                val page = remember {
                    ReelPage(
                        listOf(reel), mutableStateMapOf(), pager, player, mapOf("h_paige" to "ONLINE"), runner,
                        rule.activity, report, { taps += it }, { taps += it }, { id: Any? -> taps += id },
                    )
                }
                // The pager calls page with its own item scope and the index, here only 0.
                HorizontalPager(pager) { index -> page(this, index) }
            }
        }
        try {
            rule.settle()
            rule.onNodeWithText("Hello from Paige").assertExists()
            // The presence the page was given wins over the card's status, and lets the calls through.
            rule.onNodeWithText("ONLINE").assertExists()
            // These first three clicks report back at once: the host id, then one CallTarget per
            // rate button, with the flag true for 60/min and false for 30/min.
            rule.onNodeWithText("Paige").performClick()
            rule.onNodeWithText("60/min").performClick()
            rule.onNodeWithText("30/min").performClick()
            rule.onNodeWithText("Chat").performClick()
            // Chat opens the conversation with Paige and hands on its id, as the chat route takes.
            awaitMain("the chat") { taps.size == 4 && !runner.isBusy() }
            // Only the first three taps are compared whole; the fourth is a conversation id from
            // the server, checked by its prefix.
            val host = reel.host
            assertEquals(
                listOf("h_paige", CallTarget("h_paige", "Paige", host.photoUrl, true, 60), CallTarget("h_paige", "Paige", host.photoUrl, false, 30)),
                taps.take(3),
            )
            assertTrue("${taps[3]}", "${taps[3]}".startsWith("cv_"))

            rule.onNodeWithText("Report").performClick()
            // Report writes the reel id into the report state rather than calling a callback.
            assertEquals(reelId, report.value)

            // The heart shows the like at once; the server has it once the runner is done.
            rule.onNodeWithContentDescription("Like").performClick()
            // The clock is stopped, so settle is needed before the heart's new state can be seen.
            rule.settle()
            rule.onNodeWithContentDescription("Unlike").assertExists()
            // The shown like count goes from nothing to 1 before the server has answered.
            rule.onNodeWithText("1").assertExists()
            // In reelCounts' triple, first is read as the likes and third as the shares, as these
            // two waits use them.
            awaitMain("the like") { TestBackend.backend.reelCounts(reelId).first == 1L && !runner.isBusy() }

            // Share counts the share and hands the server's text (with the link) to the share sheet.
            rule.onNodeWithText("Share").performClick()
            awaitMain("the share") { TestBackend.backend.reelCounts(reelId).third == 1L && !runner.isBusy() }
            // The share starts a chooser whose wrapped EXTRA_INTENT carries the text.
            val chooser = shadowOf(rule.activity.application).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            @Suppress("DEPRECATION")
            val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
            assertTrue(text, text.contains("/reels/$reelId"))
        } finally {
            // Released in finally, so a failing assertion does not leave the player alive.
            player.release()
        }
    }
}
