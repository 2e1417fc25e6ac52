package app.ui2

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.core.SessionManager
import app.support.signInWithGoogle
import app.testing.TestBackend
import backend.BackendStandIn
import com.valvofen.core.api.AuthResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The onboarding screens of app.ui2, as decompiled, under real Compose and against the backend
 * stand-in: the splash's routing, the language step, Google sign-in, the age and consent step
 * and the profile details step.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingScreensTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val backend get() = TestBackend.backend

    private fun signIn(sub: String) = runBlocking {
        val result = signInWithGoogle(SessionManager.api, BackendStandIn.idToken(sub, "$sub@example.com", "User $sub"))
        SessionManager.requireTokens().save(result.tokens)
        result
    }

    /** Shows a decompiled screen: it takes the composer by hand, as the route graph calls it. */
    private fun show(screen: (R.p_2) -> Unit) = rule.setContent {
        screen(R.p_2.of(currentComposer))
    }

    private fun field(label: String) = rule.onNode(hasSetTextAction() and hasText(label))

    @Test fun aFirstRunGoesFromTheSplashToTheLanguageStepAndStoresTheChoice() {
        var route = ""
        show { StartupScreen({ route = "language" }, { route = "signin" }, { route = "consent" }, { route = "home" }, it, 0) }
        rule.onNodeWithText("Face-to-face conversations").assertExists()
        rule.waitUntil(5_000) { route.isNotEmpty() }
        assertEquals("language", route)

        var next = false
        rule.runOnUiThread { rule.activity.setContent { NoticeScreen({ next = true }, R.p_2.of(currentComposer), 0) } }
        rule.onNodeWithText("Tamil").performClick()
        rule.onNodeWithText("Continue").performClick()
        assertEquals(true, next)
        assertEquals("ta", rule.activity.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).getString("lang", null))
    }

    @Test fun signingInWithGoogleStoresTheSession() {
        var result: AuthResult? = null
        show { SignInScreen({}, { r -> result = r as AuthResult }, it, 0) }
        rule.onNodeWithText("Continue with Google").performClick()
        rule.waitUntil(5_000) { result != null }
        assertEquals(result!!.tokens.accessToken, SessionManager.requireTokens().accessToken)
        assertNotNull(backend.account("standin.user@gmail.com"))
    }

    @Test fun theAgeStepSavesTheDateOfBirthAndTheThreeConsents() {
        signIn("asha")
        var next = false
        show { ProfileScreen(0, it, { next = true }, {}) }
        field("DD").performTextInput("15")
        field("MM").performTextInput("08")
        field("YYYY").performTextInput("1990")
        rule.onNodeWithText("I agree", substring = true).performClick()
        rule.onNodeWithText("Continue").performClick()
        rule.waitUntil(5_000) { next }
        val account = backend.account("asha@example.com")!!
        assertEquals("1990-08-15", account.dob.toString())
        assertEquals(listOf("terms", "privacy", "guidelines"), account.consents.map { it.document })
    }

    @Test fun theDetailsStepShowsTheGeneratedAvatarAndSavesNameAndLanguages() {
        signIn("ravi")
        var next = false
        show { DetailsFormScreen({}, { next = true }, it, 0) }
        rule.onNodeWithText("Set up your profile").assertExists()
        rule.onNodeWithText("Y").assertExists()
        field("Display name").performTextInput("Ravi K")
        rule.onNodeWithText("RK").assertExists()
        // The name rule: not enough without a language.
        rule.onNodeWithText("Continue").performClick()
        assertEquals(false, next)
        rule.onNodeWithText("Hindi").performClick()
        rule.onNodeWithText("Continue").performClick()
        rule.waitUntil(5_000) { next }
        val account = backend.account("ravi@example.com")!!
        assertEquals("Ravi K", account.displayName)
        assertEquals(listOf("hi"), account.languages)
    }
}
