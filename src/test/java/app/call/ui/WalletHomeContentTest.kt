package app.call.ui

import app.testing.awaitText
import app.testing.awaitFrames
import androidx.activity.ComponentActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.testing.TestBackend
import app.testing.settle
import app.testing.testPalette
import app.ui.LocalPalette
import app.ui.rememberScope
import app.ui.viewModelWithKey
import backend.grantCoins
import com.valvofen.user.App
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The wallet home's body against the backend stand-in: the balance, and the tagged package chosen first. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = App::class)
class WalletHomeContentTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun showsTheBalanceAndChoosesTheTaggedPackage() {
        val me = TestBackend.signIn("wallet-home-1").account.id
        TestBackend.backend.grantCoins(me, 120, 30)
        val selected = mutableStateOf<String?>(null)
        // The loading placeholder animates without end, so Compose is never idle while a request
        // is out; the test drives the frames itself instead.
        rule.mainClock.autoAdvance = false
        rule.setContent {
            // AppTheme's ThemeProvider does not compile yet; the palette is provided as it would.
            MaterialTheme { CompositionLocalProvider(LocalPalette provides testPalette()) {
                WalletBody(
                    vm = viewModelWithKey("wallet") { loadWallet() },
                    colors = LocalPalette.current,
                    selectedPackageId = remember { selected },
                    checkoutError = remember { mutableStateOf(null) },
                    pendingOrderId = remember { mutableStateOf(null) },
                    scope = rememberScope(),
                )
            } }
        }
        rule.awaitText("Popular")
        rule.awaitText("150 coins")
        // The package choice is an effect: one more frame applies it.
        rule.mainClock.advanceTimeByFrame()
        rule.onNodeWithText("120 paid · 30 bonus").assertExists()
        // The server lists Starter first, but the first tagged package (Popular) is the one chosen.
        rule.onNodeWithText("Popular").assertIsSelected()
        rule.onNodeWithText("Starter").assertIsNotSelected()
        assertEquals("pk_250", selected.value)
        rule.onNodeWithText("Value").performClick()
        rule.mainClock.advanceTimeByFrame()
        rule.onNodeWithText("Value").assertIsSelected()
        assertEquals("pk_600", selected.value)
    }

    /** The wallet bar's history action (its icon drawn by ToolbarIcons) opens the history. */
    @Test
    fun historyActionOpensTheHistory() {
        var opened = false
        // In a full run Compose may never count as idle; the frames are driven by hand.
        rule.mainClock.autoAdvance = false
        rule.setContent { MaterialTheme { HistoryAction({ opened = true }, testPalette()) } }
        rule.settle()
        rule.onNodeWithContentDescription("Transaction history").performClick()
        assertEquals(true, opened)
    }
}
