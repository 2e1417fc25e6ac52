package app.support

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.ui.LocalPalette
import app.ui.Palette
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A ticket's status chip and a thread message, as the ticket list and the ticket screen draw them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TicketRowsRenderTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /** The dark palette, as the app's theme provides it. */
    private fun palette() = Palette(
        true, k0.p_2.d(0xFF101014), k0.p_2.d(0xFF18181F), k0.p_2.d(0xFF22222B), k0.p_2.d(0xFF2E2E3A),
        k0.p_2.d(0xFFF5F5FA), k0.p_2.d(0xFFA0A0B0), k0.p_2.d(0xFF7C5CFA), k0.p_2.d(0xFFB8A6FF),
        k0.p_2.d(0xFF2A2240), k0.p_2.d(0xFFFFFFFF), k0.p_2.d(0xFFF5C040), k0.p_2.d(0xFF3A3017),
        k0.p_2.d(0xFF3DDC84), k0.p_2.d(0xFF17352A), k0.p_2.d(0xFFFFB020), k0.p_2.d(0xFFFF5C6B),
        k0.p_2.d(0xFF3A1A22),
    )

    @Test
    fun statusChipsAndAThreadMessageShow() {
        // Earlier tests of the run leave the app's loops on the main looper, so Compose is never
        // idle on its own; the test drives the frame itself.
        rule.mainClock.autoAdvance = false
        rule.setContent {
            CompositionLocalProvider(LocalPalette provides palette()) { Column {
                ticketStatusChip("PENDING_USER")
                // A status without a label of its own is shown humanised.
                ticketStatusChip("CLOSED")
                StatusCard("Your refund is on its way.", false, "Support \u00b7 15 Jan, 3:07 PM")
            } }
        }
        rule.mainClock.advanceTimeByFrame()
        rule.onNodeWithText("Awaiting you").assertExists()
        rule.onNodeWithText("Closed").assertExists()
        rule.onNodeWithText("Your refund is on its way.").assertExists()
        rule.onNodeWithText("Support \u00b7 15 Jan, 3:07 PM").assertExists()
    }
}
