package app.call.ui

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.network.callApi
import app.testing.TestBackend
import com.valvofen.core.api.UserProfile
import com.valvofen.user.App
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The onboarding steps' flows against the backend stand-in: birth date and consents, then the profile. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = App::class)
class OnboardingFlowTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    @Test
    fun birthDateConsentsAndProfileReachTheServer() = runBlocking {
        TestBackend.signIn("onboarding-flow-1")
        var steps = 0
        OnboardingFlowCoroutine(mutableStateOf("1999-04-02"), { steps++ })()
        SaveProfileFlowCoroutine(
            { steps++ }, mutableStateOf(null), ApplicationProvider.getApplicationContext(),
            mutableStateOf("  Ravi  "), mutableStateOf(listOf("hi", "en")) as androidx.compose.runtime.MutableState<String>,
        )()
        assertEquals(2, steps)
        val me: UserProfile = callApi { getMe() }
        assertEquals("1999-04-02", me.dob)
        // Each consent at the version its page carries now.
        assertEquals(setOf("terms", "privacy", "guidelines"), me.consents.map { it.document }.toSet())
        assertTrue(me.consents.none { it.version.isBlank() })
        assertEquals("Ravi", me.displayName)
        assertEquals(listOf("hi", "en"), me.languages)
    }
}
