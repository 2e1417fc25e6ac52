package app.navigation

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.testing.TestBackend
import com.valvofen.core.api.Consent
import com.valvofen.user.MainActivity
import java.time.Instant
import java.time.LocalDate
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start as a user meets it: MainActivity's root against the backend stand-in, from the
 * splash's routing through onboarding to home, the suspended screen, deep links and the tabs.
 */
@RunWith(RobolectricTestRunner::class)
class AppRootTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    private var scenario: ActivityScenario<MainActivity>? = null

    @After fun close() {
        scenario?.close()
    }

    private fun launch(intent: Intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)) {
        rule.mainClock.autoAdvance = false
        scenario = ActivityScenario.launch(intent)
    }

    /** Runs the app (network on its threads, the main looper and frames by hand) until [text] shows. */
    private fun awaitText(text: String, substring: Boolean = false) {
        val until = System.currentTimeMillis() + 10_000
        while (rule.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < until) { "\"$text\" never showed" }
            shadowOf(Looper.getMainLooper()).idle()
            rule.mainClock.advanceTimeBy(16)
            Thread.sleep(10)
        }
    }

    private fun chooseLanguage() = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("user_prefs", Context.MODE_PRIVATE).edit().putString("lang", "en").commit()

    /** A signed-in user who passed the age and consent step. */
    private fun returningUser(sub: String): String {
        chooseLanguage()
        val accountId = TestBackend.signIn(sub).account.id
        TestBackend.backend.account(accountId)!!.apply {
            dob = LocalDate.of(1990, 8, 15)
            consents += Consent("terms", "1", Instant.now().toString())
        }
        return accountId
    }

    @Test fun aFirstRunGoesThroughTheLanguageStepToSignIn() {
        launch()
        awaitText("Tamil")
        rule.onNodeWithText("Tamil").performScrollTo().performClick()
        rule.onNodeWithText("Continue").performClick()
        awaitText("Continue with Google")
    }

    @Test fun signingInLeadsANewUserToTheAgeAndConsentStep() {
        chooseLanguage()
        launch()
        awaitText("Continue with Google")
        rule.onNodeWithText("Continue with Google").performClick()
        awaitText("I agree", substring = true)
        rule.onNode(hasSetTextAction() and hasText("DD")).assertExists()
    }

    @Test fun aReturningSignedInUserLandsOnHome() {
        returningUser("meera")
        launch()
        awaitText("Discover")
    }

    @Test fun aSuspendedAccountSeesTheSuspendedScreen() {
        val accountId = returningUser("kabir")
        TestBackend.backend.suspend(accountId, "Spam reports")
        launch()
        awaitText("Account suspended")
        awaitText("Spam reports")
    }

    @Test fun aDeepLinkOpensItsScreenOnceTheUserIsIn() {
        returningUser("isha")
        launch(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("deep_link", "app://app.valvofen.example/wallet"))
        awaitText("Wallet")
    }

    @Test fun switchingTabsKeepsTheHomeTab() {
        returningUser("dev")
        launch()
        awaitText("Discover")
        rule.onNodeWithText("Chats").performClick()
        awaitText("Chats")
        rule.onNodeWithText("Home").performClick()
        awaitText("Discover")
    }
}
