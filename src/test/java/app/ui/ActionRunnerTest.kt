/*
 * Checks where rememberActionRunner sends a failed action when it runs inside AppScaffold. In the
 * first run, a handler that records the ApiException and returns true keeps the message off the
 * screen. In the second run there is no handler, so the message must appear as text and its code
 * must be held in the runner's error.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.upload.ApiException
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A screen's action runner: a failure reaches the scaffold's snackbar unless whenDone reports it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class ActionRunnerTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private fun palette() = Palette(
        true, k0.p_2.d(0xFF101014), k0.p_2.d(0xFF18181F), k0.p_2.d(0xFF22222B), k0.p_2.d(0xFF2E2E3A),
        k0.p_2.d(0xFFF5F5FA), k0.p_2.d(0xFFA0A0B0), k0.p_2.d(0xFF7C5CFA), k0.p_2.d(0xFFB8A6FF),
        k0.p_2.d(0xFF2A2240), k0.p_2.d(0xFFFFFFFF), k0.p_2.d(0xFFF5C040), k0.p_2.d(0xFF3A3017),
        k0.p_2.d(0xFF3DDC84), k0.p_2.d(0xFF17352A), k0.p_2.d(0xFFFFB020), k0.p_2.d(0xFFFF5C6B),
        k0.p_2.d(0xFF3A1A22),
    )

    @Test
    fun failureShowsInTheSnackbarUnlessWhenDoneTakesIt() {
        // lateinit because the runner exists only once setContent has composed; reading it before
        // then throws.
        lateinit var runner: ActionRunner
        rule.setContent {
            runner = rememberActionRunner()
            // The palette is supplied through LocalPalette because this content has no app theme
            // around it.
            CompositionLocalProvider(LocalPalette provides palette()) { AppScaffold(title = "Blocked users") { Text("list") } }
        }
        var seen: ApiException? = null
        // runOnIdle runs the failing action on the UI thread after composition settles. The
        // handler stores the exception and returns true, and the checks below treat that as the
        // handler taking the failure.
        rule.runOnIdle { runner.run({ seen = it; true }) { throw ApiException(409, "TAKEN", "Handled here", null) } }
        rule.waitForIdle()
        assertEquals("TAKEN", seen?.errorCode)
        // Because the handler took it, "Handled here" must never reach the screen.
        rule.onNodeWithText("Handled here").assertDoesNotExist()

        // No handler is given this time, so the failure is left for the screen to show.
        rule.runOnIdle { runner.run { throw ApiException(403, "BLOCKED", "You blocked this user", null) } }
        // The text appears only after later frames, not as soon as runOnIdle returns, so this
        // polls for up to 5 s.
        rule.waitUntil(5_000) { rule.onAllNodes(androidx.compose.ui.test.hasText("You blocked this user")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("BLOCKED", runner.error?.code)
    }
}
