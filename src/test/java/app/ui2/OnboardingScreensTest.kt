package app.ui2

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import app.core.SessionManager
import app.support.signInWithGoogle
import app.testing.TestBackend
import app.ui.LocalPalette
import app.ui.Palette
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
        /**
         * Reads the property only for its side effect, so the backend is up before the rule
         * launches the activity.
         */
        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    /**
     * The annotation goes on the getter because JUnit needs a public member, and a Kotlin
     * property's backing field is private.
     */
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * A getter rather than a stored value, so each read goes to TestBackend.
     */
    private val backend get() = TestBackend.backend

    private fun signIn(sub: String) = runBlocking {
        val result = signInWithGoogle(SessionManager.api, BackendStandIn.idToken(sub, "$sub@example.com", "User $sub"))
        SessionManager.requireTokens().save(result.tokens)
        result
    }

    /** Shows a decompiled screen: it takes the composer by hand, as the route graph calls it. */
    private fun show(screen: (R.p_2) -> Unit) = rule.setContent { themed { screen(R.p_2.of(currentComposer)) } }

    /** The dark palette AppTheme provides. */
    @Composable
    private fun themed(content: @Composable () -> Unit) = CompositionLocalProvider(
        LocalPalette provides Palette(
            true, k0.p_2.d(0xFF101014), k0.p_2.d(0xFF18181F), k0.p_2.d(0xFF22222B), k0.p_2.d(0xFF2E2E3A),
            k0.p_2.d(0xFFF5F5FA), k0.p_2.d(0xFFA0A0B0), k0.p_2.d(0xFF7C5CFA), k0.p_2.d(0xFFB8A6FF),
            k0.p_2.d(0xFF2A2240), k0.p_2.d(0xFFFFFFFF), k0.p_2.d(0xFFF5C040), k0.p_2.d(0xFF3A3017),
            k0.p_2.d(0xFF3DDC84), k0.p_2.d(0xFF17352A), k0.p_2.d(0xFFFFB020), k0.p_2.d(0xFFFF5C6B),
            k0.p_2.d(0xFF3A1A22),
        ),
        content = content,
    )

    /**
     * Requires an editable node as well as the label, so a button or plain text with the same
     * words is never matched.
     */
    private fun field(label: String) = rule.onNode(hasSetTextAction() and hasText(label))

    /**
     * The splash's routing is checked only through which of its four callbacks fires; the wait
     * ends as soon as any of them sets route.
     */
    @Test fun aFirstRunGoesFromTheSplashToTheLanguageStepAndStoresTheChoice() {
        var route = ""
        show { StartupScreen({ route = "language" }, { route = "signin" }, { route = "consent" }, { route = "home" }, it, 0) }
        rule.onNodeWithText("Face-to-face conversations").assertExists()
        rule.waitUntil(5_000) { route.isNotEmpty() }
        assertEquals("language", route)

        var next = false
        // setContent must run on the main thread; it replaces the splash with the language screen
        // in the same activity.
        rule.runOnUiThread { rule.activity.setContent { themed { NoticeScreen({ next = true }, R.p_2.of(currentComposer), 0) } } }
        // Hindi may sit below the visible list, so it is scrolled into view before the click.
        rule.onNodeWithText("Hindi").performScrollTo().performClick()
        rule.onNodeWithText("Continue").performClick()
        assertEquals(true, next)
        // The choice is stored as its code: picking Hindi gives "hi" under the key "lang".
        assertEquals("hi", rule.activity.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).getString("lang", null))
    }

    @Test fun signingInWithGoogleStoresTheSession() {
        var result: AuthResult? = null
        // The cast fails the test if the screen hands back anything other than an AuthResult.
        show { SignInScreen({}, { r -> result = r as AuthResult }, it, 0) }
        rule.onNodeWithText("Continue with Google").performClick()
        rule.waitUntil(5_000) { result != null }
        // The screen must have saved the returned session, not only passed it on.
        assertEquals(result!!.tokens.accessToken, SessionManager.requireTokens().accessToken)
        assertNotNull(backend.account("standin.user@gmail.com"))
    }

    /**
     * The three fields combine into one date: 15, 08 and 1990 become 1990-08-15; a single agree
     * tap records all three consents, in order.
     */
    @Test fun theAgeStepSavesTheDateOfBirthAndTheThreeConsents() {
        signIn("asha")
        var next = false
        show { ProfileScreen(0, it, { next = true }, {}) }
        field("DD").performTextInput("15")
        field("MM").performTextInput("08")
        field("YYYY").performTextInput("1990")
        rule.onNodeWithText("I agree", substring = true).performScrollTo().performClick()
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
        // Before any name is typed the avatar shows "Y"; after "Ravi K" it shows the initials
        // "RK".
        rule.onNodeWithText("Y").assertExists()
        field("Display name").performTextInput("Ravi K")
        rule.onNodeWithText("RK").assertExists()
        // The name rule: not enough without a language.
        rule.onNodeWithText("Continue").performClick()
        // Checked at once with no wait, so a save started after the tap would not be seen here.
        assertEquals(false, next)
        rule.onNodeWithText("Hindi").performScrollTo().performClick()
        rule.onNodeWithText("Continue").performClick()
        rule.waitUntil(5_000) { next }
        val account = backend.account("ravi@example.com")!!
        assertEquals("Ravi K", account.displayName)
        assertEquals(listOf("hi"), account.languages)
    }
}
