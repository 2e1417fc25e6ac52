package app.host.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.testing.awaitText
import androidx.activity.ComponentActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import app.call.ui.CallScreens
import app.network.callApi
import app.testing.awaitFrames
import app.testing.settle
import app.testing.TestBackend
import app.ui.LocalPalette
import app.ui.Palette
import backend.conversationWith
import backend.favourites
import backend.hostCalls
import backend.hostHangUp
import com.valvofen.user.App
import home.HomeScreens
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home, host, calls, favourites and profile screens against the backend stand-in, each shown
 * as the route graph shows it: through the name it calls, with the composer handed on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = App::class)
class HostScreensTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val backend get() = TestBackend.backend

    /** The dark palette AppTheme provides, as the other screen tests give it. */
    @Composable
    private fun themed(content: @Composable () -> Unit) = MaterialTheme {
        CompositionLocalProvider(
            LocalPalette provides Palette(
                true, k0.p_2.d(0xFF101014), k0.p_2.d(0xFF18181F), k0.p_2.d(0xFF22222B), k0.p_2.d(0xFF2E2E3A),
                k0.p_2.d(0xFFF5F5FA), k0.p_2.d(0xFFA0A0B0), k0.p_2.d(0xFF7C5CFA), k0.p_2.d(0xFFB8A6FF),
                k0.p_2.d(0xFF2A2240), k0.p_2.d(0xFFFFFFFF), k0.p_2.d(0xFFF5C040), k0.p_2.d(0xFF3A3017),
                k0.p_2.d(0xFF3DDC84), k0.p_2.d(0xFF17352A), k0.p_2.d(0xFFFFB020), k0.p_2.d(0xFFFF5C6B),
                k0.p_2.d(0xFF3A1A22),
            ),
            content = content,
        )
    }

    /**
     * Shows a screen as the graph calls it, with the composer by hand. The loading spinner never
     * idles, so the test drives the frames itself.
     */
    private fun show(screen: (R.p_2) -> Unit) {
        rule.mainClock.autoAdvance = false
        rule.setContent { themed { screen(R.p_2.of(currentComposer)) } }
    }

    private fun awaitText(text: String) =
        rule.awaitText(text, substring = true)

    /**
     * Waits for [text], which shows once the screen has loaded; from then on no spinner runs, and
     * the clock advances by itself again, as scrolling to a node needs.
     */
    private fun awaitLoaded(text: String) {
        awaitText(text)
        rule.mainClock.autoAdvance = true
    }

    @Test fun homeShowsTheHostsAndACardOpensItsHost() {
        TestBackend.signIn("home-screen")
        val first = runBlocking { callApi { it.getHome() } }.sections.first().let { it.title to it.hosts.first() }
        var opened: Any? = null
        show { HomeScreens.mainContent({ id: Any? -> opened = id }, {}, {}, {}, {}, it, 0) }
        awaitText(first.first)
        rule.onAllNodes(hasText("${first.second.displayName}, ${first.second.age}"))[0].performClick()
        assertEquals(first.second.id, opened)
    }

    @Test fun hostProfileShowsTheHostAndItsCallbacksDoWhatTheGraphMeans() {
        val me = TestBackend.signIn("profile-screen").account.id
        val taps = mutableListOf<String>()
        rule.mainClock.autoAdvance = false
        rule.setContent {
            themed {
                HostScreens.HostProfileScreen(
                    hostId = "h_meera",
                    onOpenReels = { taps += "back" },
                    onOpenReport = { taps += "reels:$it" },
                    onOpenReportHost = { taps += "chat:$it" },
                    onOpenChat = { taps += "call" },
                    onBack = { taps += "top-up" },
                    onOpenChatWith = { id, name -> taps += "report:$id:$name" },
                )
            }
        }
        awaitLoaded("Video call: 80 coins/min")
        rule.onNodeWithText("Chat").performScrollTo().performClick()
        // Chat opens the conversation with the host first (POST v1/conversations).
        rule.awaitFrames("the conversation") { taps.isNotEmpty() }
        rule.onNodeWithText("Reels", substring = true).performScrollTo().performClick()
        rule.onNode(hasContentDescription("Report")).performClick()
        assertEquals(listOf("chat:${backend.conversationWith(me, "h_meera").id}", "reels:h_meera", "report:h_meera:Meera"), taps)
        // The heart makes Meera a favourite.
        rule.onNode(hasContentDescription("Add to favourites")).performClick()
        rule.awaitFrames("the favourite") { backend.favourites(me) == mapOf("h_meera" to true) }
    }

    @Test fun favouritesListTheHostsAndTheNotifySwitchSaves() {
        val me = TestBackend.signIn("favourites-screen").account.id
        runBlocking { callApi { it.putFavouritesByHostId("h_ananya") } }
        var opened: String? = null
        show { CallScreens.favouritesScreen({}, { id -> opened = id }, it, 0) }
        awaitLoaded("Ananya")
        rule.onNode(isToggleable()).performClick()
        rule.awaitFrames("notify off") { backend.favourites(me) == mapOf("h_ananya" to false) }
        rule.onNodeWithText("Ananya").performClick()
        assertEquals("h_ananya", opened)
    }

    @Test fun callsListShowsACallAndOpensItsDetails() {
        val me = TestBackend.signIn("calls-screen").account.id
        val callId = backend.hostCalls("h_meera", me, false)
        backend.hostHangUp(callId)
        var opened: String? = null
        show { CallScreens.callsScreen({}, { id -> opened = id }, {}, it, 0) }
        awaitLoaded("Meera")
        rule.onNodeWithText("Meera").performClick()
        assertEquals(callId, opened)
        // A call that never connected is not among the completed ones. That tab loads with a
        // spinner, so the test drives the frames again.
        rule.mainClock.autoAdvance = false
        rule.onNodeWithText("Completed").performClick()
        awaitText("No calls yet")
    }

    @Test fun profileMenuShowsTheUserAndOpensAnEntrysRoute() {
        TestBackend.signIn("menu-screen")
        runBlocking { callApi { it.patchMe(com.valvofen.core.api.UserProfileUpdate(displayName = "Mina")) } }
        var route: String? = null
        show { ButtonHelpers.OptionsButton({ route = it }, it, 0) }
        awaitLoaded("Mina")
        rule.onNodeWithText("Favourites").performScrollTo().performClick()
        assertEquals("favourites", route)
        // "Log out", confirmed in its dialog, clears the local data (an invoice) and ends the session.
        val invoice = java.io.File(java.io.File(rule.activity.filesDir, "invoices").apply { mkdirs() }, "inv.pdf").apply { writeText("%PDF") }
        rule.onNodeWithText("Log out").performScrollTo().performClick()
        rule.onNode(hasText("Log out") and hasAnyAncestor(isDialog())).performClick()
        rule.awaitFrames("the log out") { !invoice.exists() && app.core.SessionManager.requireTokens().accessToken == null }
    }

    @Test fun editProfileUploadsAPickedPhotoAndSavesTheNameAndLanguagesThroughPatchMe() {
        val me = TestBackend.signIn("edit-screen").account.id
        var done = false
        show { ButtonHelpers.BackButton({ done = true }, it, 0) }
        awaitLoaded("Display name")
        // The picker answers with a photo, as the system's does.
        val photo = java.io.File.createTempFile("photo", ".jpg").apply { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", this) }
        rule.onNodeWithText("Change photo").performClick()
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        shadowOf(rule.activity).callOnActivityResult(picker.requestCode, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The photo is set outside a composition: it reaches the screen as a tap's change does.
        rule.settle()
        rule.onNodeWithText("Tamil").performScrollTo().performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("Edith")
        rule.onNodeWithText("Save").performScrollTo()
        // Saving shows a spinner, so the test drives the frames again.
        rule.mainClock.autoAdvance = false
        rule.onNodeWithText("Save").performClick()
        rule.awaitFrames("the save") { done }
        val account = backend.account(me)!!
        assertEquals("Edith" to listOf("ta"), account.displayName to account.languages)
        assertNotNull(backend.uploadedBytes(account.avatarUploadId!!))
    }
}
