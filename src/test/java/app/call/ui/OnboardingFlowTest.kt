/*
 * Drives the two onboarding steps against TestBackend and reads the result back through getMe.
 * OnboardingFlowCoroutine submits the birth date and consents. LoginFlowAction then saves the
 * profile and, if a photo was picked, uploads it, running its work through an ActionRunner on the
 * app scope. The action returns before that work ends, so each test's callback bumps a counter or
 * flag that awaitMain polls before the profile is read.
 */
package app.call.ui

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import androidx.compose.material3.SnackbarHostState
import app.core.SessionManager
import app.network.callApi
import app.testing.awaitMain
import app.ui.ActionRunner
import app.testing.TestBackend
import com.valvofen.core.api.UserProfile
import com.valvofen.user.App
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The onboarding steps' flows against the backend stand-in: birth date and consents, then the profile and its photo. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = App::class)
class OnboardingFlowTest {
    companion object {
        /**
         * Touching TestBackend.backend once, before any test, brings it up ahead of every sign-in
         * and call.
         */
        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    @Test
    fun birthDateConsentsAndProfileReachTheServer() {
        // Each test signs in under its own name, so the profile read back holds only what this
        // test wrote.
        TestBackend.signIn("onboarding-flow-1")
        var steps = 0
        // runBlocking waits for the first step, so steps is already 1 when the details action
        // starts.
        runBlocking { OnboardingFlowCoroutine(mutableStateOf("1999-04-02"), { steps++ })() }
        // The details step's button (no photo picked), through its runner.
        val runner = ActionRunner(SessionManager.appScope, SnackbarHostState())
        // The name is padded with spaces and the assertion below expects it trimmed; the null
        // photo state is the no-photo path.
        LoginFlowAction(runner, mutableStateOf(null), mutableStateOf("  Ravi  "), mutableStateOf(listOf("hi", "en")), { steps++ }, ApplicationProvider.getApplicationContext())
            .invoke()
        // steps reaches 2 only once both callbacks have run: one from the date step and one from
        // the save.
        awaitMain("the profile save") { steps == 2 }
        val me: UserProfile = runBlocking { callApi { getMe() } }
        assertEquals("1999-04-02", me.dob)
        // Each consent at the version its page carries now.
        assertEquals(setOf("terms", "privacy", "guidelines"), me.consents.map { it.document }.toSet())
        assertTrue(me.consents.none { it.version.isBlank() })
        assertEquals("Ravi", me.displayName)
        assertEquals(listOf("hi", "en"), me.languages)
    }

    @Test
    fun aPickedPhotoIsUploadedAndBecomesTheAvatar() {
        TestBackend.signIn("onboarding-flow-photo")
        // A real 40 by 30 JPEG is written, so the upload reads decodable image bytes through a
        // file URI.
        val photo = File.createTempFile("photo", ".jpg").apply { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", this) }
        var saved = false
        val runner = ActionRunner(SessionManager.appScope, SnackbarHostState())
        LoginFlowAction(runner, mutableStateOf(Uri.fromFile(photo)), mutableStateOf("Ravi"), mutableStateOf(listOf("hi")), { saved = true }, ApplicationProvider.getApplicationContext())
            .invoke()
        awaitMain("the profile save") { saved }
        val avatar = runBlocking { callApi { getMe() } }.avatarUrl
        // The upload id is the last path segment of the avatar URL, and a non-null result shows
        // the backend holds bytes under it.
        assertNotNull(TestBackend.backend.uploadedBytes(avatar!!.substringAfterLast('/')))
    }
}
