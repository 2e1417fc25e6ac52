package com.valvofen.user

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.call.ui.PagesBySlugCoroutine
import app.call.ui.PatchMeCoroutine
import app.call.ui.PostConsentsCoroutine
import app.network.callApi
import com.valvofen.core.api.Page
import app.testing.ComposeScreen
import app.testing.TestBackend
import app.testing.TestBackend.signIn
import backend.addHost
import backend.grantCoins
import backend.hostCalls
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import signin.GoogleSignInStandIn

/**
 * The app from its launcher activity: the splash's routing, onboarding, status gating, deep links
 * and the bottom tabs, driven through the screen as a user would.
 */
@RunWith(RobolectricTestRunner::class)
class AppRootTest {
    companion object {
        private val backend get() = TestBackend.backend

        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    private var controller: ActivityController<MainActivity>? = null

    private fun launch(link: String? = null): ComposeScreen {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        link?.let { intent.putExtra("deep_link", it) }
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return ComposeScreen(controller!!.get())
    }

    @Before fun freshRecomposer() = ComposeScreen.freshRecomposer()

    @OptIn(InternalComposeUiApi::class)
    @After fun close() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
    }

    /** A user who finished onboarding before: signed in, with a date of birth and the consents. */
    private fun returningUser(sub: String): String {
        val id = signIn(sub).account.id
        runBlocking {
            callApi(PatchMeCoroutine(mutableStateOf("1990-01-01")))
            val version = (callApi(PagesBySlugCoroutine("terms")) as Page).version
            callApi(PostConsentsCoroutine("terms", version))
        }
        return id
    }

    /** Ends with a call ringing on home: the sign-in connects realtime, with no chat opened first. */
    @Test fun aFirstRunGoesThroughLanguageSignInConsentAndSetupToHome() {
        val screen = launch()
        screen.await("Choose your language")
        screen.tap("English")
        screen.tap("Continue")
        screen.await("Continue with Google")
        screen.tap("Continue with Google")
        screen.await("Your date of birth")
        screen.type("15", "DD")
        screen.type("06", "MM")
        screen.type("1990", "YYYY")
        screen.tap("I agree")
        screen.tap("Continue")
        screen.await("Set up your profile")
        screen.type("Ravi", "Display name")
        screen.tap("Hindi")
        screen.tap("Continue")
        screen.await("Not now")
        screen.tap("Not now")
        screen.await("Online now")
        // The sign-in connected realtime: a host's call rings on home.
        backend.addHost("h_root_first", "Ira")
        backend.hostCalls("h_root_first", backend.account(GoogleSignInStandIn.account!!.email)!!.id, video = false)
        screen.await("Incoming voice call")
    }

    @Test fun aReturningSignedInUserLandsOnHome() {
        returningUser("root-home")
        val screen = launch()
        screen.await("Online now")
    }

    @Test fun aSuspendedAccountSeesItsScreen() {
        signIn("root-suspended")
        backend.suspend("root-suspended@example.com", "Spam")
        launch().await("Account suspended")
    }

    @Test fun aDeepLinkOpensItsScreen() {
        returningUser("root-link")
        launch("app://app.valvofen.example/wallet").await("Buy coins")
    }

    @Test fun aTabKeepsItsStateAcrossATabSwitch() {
        returningUser("root-tabs")
        val screen = launch()
        screen.await("Online now")
        screen.tap("Reels")
        screen.await("Following")
        // No one followed: the Following feed is empty, the For you feed is not.
        screen.tap("Following")
        screen.await("No reels yet")
        screen.tap("Home")
        screen.await("Online now")
        screen.tap("Reels")
        screen.await("Following")
        screen.pump(1_000)
        screen.await("No reels yet")
    }

    /** No screen opens the call route for a call nobody here started: the root does. */
    @Test fun anIncomingCallOpensTheRingingScreenAndAHomeCallButtonTheCallingOne() {
        val me = returningUser("root-ring")
        // The application connected before this test signed in; a signed-in start connects.
        TestBackend.connectRealtime(me)
        backend.addHost("h_root_ring", "Zoya")
        val screen = launch()
        screen.await("Online now")
        backend.hostCalls("h_root_ring", me, video = false)
        screen.await("Incoming voice call")
        screen.tap("Decline")
        screen.await("Call ended")
        screen.tap("Done")
        screen.await("Online now")

        backend.grantCoins(me, 500)
        shadowOf(controller!!.get().application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        screen.tap("Audio call")
        screen.await("Calling")
        screen.tap("Cancel")
        screen.await("Call ended")
    }

    /** The top-up sheet, paid from a host's profile, opens that host again (not the route's pattern). */
    @Test fun aTopUpPaidFromAHostsProfileReturnsToThatHost() {
        returningUser("root-topup")
        backend.addHost("h_root_topup", "Tara")
        val screen = launch("app://app.valvofen.example/hosts/h_root_topup")
        screen.await("Tara, 24")
        shadowOf(controller!!.get().application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // No coins: the call is refused and the top-up sheet opens with the tagged package picked.
        screen.tap("Audio call")
        screen.await("Pay ₹")
        screen.tap("Pay ₹")
        screen.pump(1_000)
        screen.await("Tara, 24")
    }
}
