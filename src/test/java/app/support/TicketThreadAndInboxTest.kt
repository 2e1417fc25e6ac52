/*
 * Signs a fresh account into the shared test backend, seeds it with a ticket and an agent's answer
 * or with a notification, then draws the ticket or inbox screen from it. Each test stops the main
 * clock's auto-advance and waits for a text with awaitText before it asserts. The inbox test also
 * checks the link a row hands back when tapped.
 */
package app.support

import app.testing.awaitText
import app.testing.awaitFrames
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.network.callApi
import app.testing.TestBackend
import app.testing.TestTheme
import backend.answerTicket
import backend.notify
import com.valvofen.core.api.TicketCreate
import com.valvofen.user.App
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The ticket thread (app.ui.DispatchLambda 5: the status chip, then ChatItemComposable's
 * bubbles) and the inbox rows (app.ui.ActionHandler 3: ItemContent 1 rows), as their screens draw
 * them from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = App::class)
class TicketThreadAndInboxTest {
    /**
     * Touches TestBackend.backend once, before any test of the class runs.
     */
    companion object {
        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun aTicketShowsItsStatusThenItsThread() {
        TestBackend.signIn("tk-thread")
        // runBlocking waits for the created ticket, so its id exists before the answer is added
        // and the screen opens on it.
        val ticket = runBlocking { callApi { postTickets(TicketCreate("payment", "Coins missing", "I paid but got no coins.")) } }
        TestBackend.backend.answerTicket(ticket.id, "Can you send the order id?")
        // With auto-advance off, frames move only when the test drives them.
        rule.mainClock.autoAdvance = false
        rule.setContent { TestTheme { ticketScreen(ticket.id) {} } }
        rule.awaitText("Can you send the order id?")
        rule.onNodeWithText("I paid but got no coins.").assertExists()
        // The user's own message is captioned as theirs, the agent's as support's.
        rule.onNodeWithText("You ·", substring = true).assertExists()
        // The status chip reads "Awaiting you", the label TicketRowsRenderTest shows for status
        // PENDING_USER.
        rule.onNodeWithText("Awaiting you").assertExists()
    }

    @Test
    fun inboxRowsOpenTheirLink() {
        val me = TestBackend.signIn("inbox-rows").account.id
        TestBackend.backend.notify(me, "Asha is online", "Say hello", deepLink = "valvofen://host/h_1")
        // A list rather than one variable also records a second open, so the assertion below
        // demands exactly one link.
        val opened = mutableListOf<String?>()
        rule.mainClock.autoAdvance = false
        rule.setContent { TestTheme { notificationsScreen({}) { opened += it } } }
        rule.awaitText("Asha is online")
        rule.onNodeWithText("Asha is online").performClick()
        assertEquals(listOf<String?>("valvofen://host/h_1"), opened)
    }
}
