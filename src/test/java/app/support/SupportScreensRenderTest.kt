package app.support

import app.testing.awaitText
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import backend.notificationPrefs
import com.valvofen.core.api.MaintenanceInfo
import com.valvofen.core.api.TicketCreate
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import app.testing.awaitFrames
import app.testing.settle
import app.testing.TestBackend
import app.testing.TestTheme
import backend.addHost
import backend.blocksBy
import backend.grantCoins
import backend.hostCalls
import backend.hostHangUp
import org.junit.Assert.assertTrue
import backend.notify
import backend.reportsBy
import org.junit.Assert.assertEquals
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The blocked-hosts screen as the route draws it (SupportScreens.showBlockedScreen, composer by
 * hand), against the backend stand-in: the block is listed, and Unblock removes it on the server.
 */
@RunWith(RobolectricTestRunner::class)
class SupportScreensRenderTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test fun theBlockedListShowsAHostAndUnblocksIt() {
        val me = TestBackend.signIn("blocked-screen").account.id
        TestBackend.backend.addHost("h_blocked_screen", "Kavya")
        runBlocking { callApi(BlockAccountCall("host", "h_blocked_screen")) }

        rule.mainClock.autoAdvance = false
        rule.setContent { TestTheme { SupportScreens.showBlockedScreen({}, currentComposer, 0) } }
        rule.awaitText("Kavya")
        rule.onNodeWithText("Unblock").performClick()
        rule.awaitFrames("the block to leave the server") { TestBackend.backend.blocksBy(me).isEmpty() }
    }

    /** The ticket list (ConversationListContent 1): the FAQ card, a ticket with its status chip, and a tap opens it. */
    @Test fun theTicketListShowsATicketAndOpensIt() {
        TestBackend.signIn("ticket-list")
        val created = runBlocking { callApi { postTickets(TicketCreate("payment", "Coins missing", "I paid but got no coins.")) } }
        var opened: String? = null
        rule.mainClock.autoAdvance = false
        rule.setContent { TestTheme { supportScreen({}, {}, { opened = it }, {}) } }
        rule.awaitText("Coins missing")
        rule.onNodeWithText("Help & FAQ").assertExists()
        rule.onNodeWithText("Open").assertExists()
        rule.onNodeWithText("Coins missing").performClick()
        assertEquals(created.id, opened)
    }

    /** The notification settings (SettingsScreenContent's toggles): a change is saved at once, and a failed save puts it back. */
    @Test fun aNotificationToggleIsSavedAndAFailedSaveGoesBack() {
        val me = TestBackend.signIn("prefs-screen").account.id
        rule.mainClock.autoAdvance = false
        rule.setContent { TestTheme { app.host.ui.NotificationSettingsScreen {} } }
        rule.awaitText("Offers & updates")
        val offers = rule.onAllNodes(isToggleable())[2]
        offers.assertIsOff().performClick()
        rule.awaitFrames("the saved offers switch") { TestBackend.backend.notificationPrefs(me).marketing }
        TestBackend.backend.maintenance = MaintenanceInfo("Back soon")
        try {
            offers.performClick()
            rule.awaitFrames("the switch put back") { offers.fetchSemanticsNode().config[SemanticsProperties.ToggleableState] == ToggleableState.On }
        } finally {
            TestBackend.backend.maintenance = null
        }
        assertTrue(TestBackend.backend.notificationPrefs(me).marketing)
    }

    /** The privacy screen's body (PrivacySettingsContent): "Download my data" asks for an export and shows it being packed. */
    @Test fun thePrivacyScreenAsksForADataExport() {
        TestBackend.signIn("privacy-screen")
        rule.mainClock.autoAdvance = false
        rule.setContent { TestTheme { app.walletui.PrivacyScreen({}, {}, {}, {}, {}, R.p_2.of(currentComposer), 0) } }
        rule.awaitText("Download my data")
        rule.awaitText("Grievance Officer")
        rule.onNodeWithText("Download my data").performClick()
        rule.awaitText("Preparing\u2026 you'll also get a notification")
    }

    /** The delete-account screen's body (DeleteAccountContent 0): the notice, and the coins the wallet would lose. */
    @Test fun theDeleteAccountScreenWarnsOfTheCoins() {
        val me = TestBackend.signIn("delete-screen").account.id
        TestBackend.backend.grantCoins(me, 40)
        rule.mainClock.autoAdvance = false
        rule.setContent { TestTheme { app.walletui.DeleteAccountScreen({}, R.p_2.of(currentComposer), 0) } }
        rule.awaitText("Your 40 coins will be lost. They can't be refunded.")
        rule.onNodeWithText("Your account will be deleted after 7 days", substring = true).assertExists()
        // The bottom bar (ScreenContent 4) is drawn: the confirm button and the way out.
        rule.onNodeWithText("Delete my account").assertExists()
        rule.onNodeWithText("Keep my account").assertExists()
    }

    /**
     * The report screen (reportForm and its submit bar): a reason picked, "Also block" ticked (it
     * starts ticked: a tap unticks it, the next ticks it again), the report is filed and the host blocked.
     */
    @Test fun theReportFormFilesAReportAndBlocks() {
        val me = TestBackend.signIn("report-screen").account.id
        TestBackend.backend.addHost("h_report_screen", "Riya")
        rule.mainClock.autoAdvance = false
        rule.setContent { TestTheme { reportScreen("host", "h_report_screen", "Riya", {}, {}, "") } }
        rule.awaitText("Also block Riya")
        rule.onNodeWithText("Harassment or abuse").performClick()
        val alsoBlock = rule.onNode(isToggleable()).assertIsOn()
        // Below the fold of the test's small screen: a tap by its click action.
        alsoBlock.performSemanticsAction(SemanticsActions.OnClick)
        rule.settle()
        alsoBlock.assertIsOff().performSemanticsAction(SemanticsActions.OnClick)
        rule.settle()
        alsoBlock.assertIsOn()
        rule.onNodeWithText("Submit report").performClick()
        rule.awaitFrames("the block on the server") { TestBackend.backend.blocksBy(me).isNotEmpty() }
        assertEquals("harassment", TestBackend.backend.reportsBy(me).single().category)
    }

    /** The inbox (its rows' bell and unread dot are NotificationRowContent): a tap opens the row's deep link. */
    @Test fun theInboxShowsANotificationAndOpensItsLink() {
        val me = TestBackend.signIn("inbox-screen").account.id
        TestBackend.backend.notify(me, "Kavya is online", "Say hello", deepLink = "valvofen://host/h_inbox")
        var opened: String? = null
        rule.mainClock.autoAdvance = false
        rule.setContent { TestTheme { notificationsScreen({}, { opened = it }) } }
        rule.awaitText("Kavya is online")
        rule.onNodeWithText("Kavya is online").performClick()
        assertEquals("valvofen://host/h_inbox", opened)
    }

    /** The call summary's rating bar (callRatingBar): a call that never connected offers Done, and reports its peer. */
    @Test fun theCallSummaryReportsThePeerOfAnUnansweredCall() {
        val me = TestBackend.signIn("summary-screen").account.id
        TestBackend.backend.addHost("h_summary", "Rita")
        val callId = TestBackend.backend.hostCalls("h_summary", me, false).also { TestBackend.backend.hostHangUp(it) }
        var reported: List<Any?>? = null
        var done = false
        rule.mainClock.autoAdvance = false
        rule.setContent {
            TestTheme { app.call.ui.CallEndScreens.callEndScreen(callId, { done = true }, { a, b, c -> reported = listOf(a, b, c) }, R.p_2.of(currentComposer), 0) }
        }
        rule.awaitText("Report a problem")
        // The bar sits under the body in the scrolling column, below the screen's edge: its
        // buttons are clicked through their semantics action rather than a touch.
        rule.onNodeWithText("Report a problem").performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(listOf("h_summary", "Rita", callId), reported)
        rule.onNodeWithText("Done").performSemanticsAction(SemanticsActions.OnClick)
        assertTrue(done)
    }

    /** The report-received screen's "Done" (ScreenContent 1) closes it. */
    @Test fun theReportReceivedScreenCloses() {
        var closed = false
        rule.mainClock.autoAdvance = false
        rule.setContent { TestTheme { reportReceivedScreen { closed = true } } }
        rule.awaitText("Done")
        rule.onNodeWithText("Done").performSemanticsAction(SemanticsActions.OnClick)
        assertTrue(closed)
    }

    /** The update screen's store button (ReferralDialogContent 0) opens the store listing of this package. */
    @Test fun theUpdateScreenOpensTheStoreListing() {
        rule.mainClock.autoAdvance = false
        rule.setContent { TestTheme { updateRequiredScreen() } }
        rule.awaitText("Update on Play Store")
        rule.onNodeWithText("Update on Play Store").performClick()
        val started = org.robolectric.Shadows.shadowOf(rule.activity).nextStartedActivity
        assertEquals("market://details?id=${rule.activity.packageName}", started.dataString)
    }

    /** A legal page (ScreenContent2 2): its HTML in the web view, and a link to another legal page switches the slug. */
    @Test fun aLegalPageShowsItsHtmlAndLinksToAnother() {
        val slug = androidx.compose.runtime.mutableStateOf("terms")
        val page = com.valvofen.core.api.Page("terms", "Terms of service", "1", "<p>Be kind.</p><a href=\"/legal/privacy\">Privacy</a>", "2026-01-01")
        rule.mainClock.autoAdvance = false
        rule.setContent { TestTheme { PageBody(page, slug) } }
        fun find(v: android.view.View): android.webkit.WebView? = v as? android.webkit.WebView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        rule.awaitFrames("the web view") { find(rule.activity.window.decorView) != null }
        val view = find(rule.activity.window.decorView)!!
        val shadow = org.robolectric.Shadows.shadowOf(view)
        assertTrue("Be kind." in shadow.lastLoadDataWithBaseURL.data)
        val link = object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse("https://valvofen.example/legal/privacy")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        assertTrue(shadow.webViewClient.shouldOverrideUrlLoading(view, link))
        assertEquals("privacy", slug.value)
    }

    /** The new-ticket form (SupportScreenLambda 0): a topic chip picks the category, the subject field fills its state. */
    @Test fun theNewTicketFormTakesATopicAndASubject() {
        val category = androidx.compose.runtime.mutableStateOf("call")
        val subject = androidx.compose.runtime.mutableStateOf("")
        rule.mainClock.autoAdvance = false
        rule.setContent {
            TestTheme {
                val picker = androidx.activity.compose.rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent()) {}
                androidx.compose.foundation.layout.Column {
                    NewTicketForm(category, null, subject, androidx.compose.runtime.mutableStateOf(""), androidx.compose.runtime.mutableStateListOf(), picker)
                }
            }
        }
        rule.awaitText("Refund")
        rule.onNodeWithText("Refund").performClick()
        rule.onNode(hasText("Subject") and androidx.compose.ui.test.hasSetTextAction()).performTextInput("Dropped call")
        rule.awaitFrames("the topic and the subject") { category.value == "refund" && subject.value == "Dropped call" }
    }

    /** The new-ticket route with no call ("New" in the list) says nothing of a linked call. */
    @Test fun aNewTicketWithNoCallNamesNone() {
        rule.mainClock.autoAdvance = false
        rule.setContent { TestTheme { SupportScreens.newTicketScreen({}, {}, "call", null, null, null, currentComposer, 0) } }
        rule.awaitText("Submit ticket")
        rule.onNodeWithText("linked to the call", substring = true).assertDoesNotExist()
    }

    /** The gift sheet's body (SupportScreenLambda 1): a tap picks a gift, but sending waits for a call in progress. */
    @Test fun theGiftSheetPicksAGiftAndSendsOnlyDuringACall() {
        TestBackend.signIn("gift-sheet")
        val balance = androidx.compose.runtime.mutableStateOf(com.valvofen.core.api.Wallet(0, 0, 0, 0, debtCoins = 0))
        rule.mainClock.autoAdvance = false
        rule.setContent {
            TestTheme {
                val gifts = app.ui.rememberLoad("gifts") { app.host.ui.HostScreens.callApi { it.getGifts() } }
                androidx.compose.foundation.layout.Column {
                    SupportScreenLambda(gifts, balance.value, androidx.compose.material3.SnackbarHostState(), {}, app.ui.LocalPalette.current, androidx.compose.runtime.mutableStateOf(null))
                }
            }
        }
        rule.awaitText("Rose")
        rule.onNodeWithText("Balance: 0 coins").assertExists()
        rule.onNodeWithText("Choose a gift").assertIsNotEnabled()
        rule.onNodeWithText("Rose").performClick()
        rule.mainClock.advanceTimeByFrame()
        rule.onNodeWithText("Send Rose", substring = true).assertIsNotEnabled()
        // A recomposition (in a call the clock ticks every second) keeps the body and the pick.
        balance.value = balance.value.copy(totalCoins = 5)
        rule.settle()
        rule.onNodeWithText("Balance: 5 coins").assertExists()
        rule.onNodeWithText("Send Rose", substring = true).assertExists()
    }

    /** Refer and earn (ReferralDialogContent 2): the code, the share button and what the referrals brought. */
    @Test fun theReferralScreenShowsTheCodeAndTheStats() {
        TestBackend.signIn("referral-screen")
        rule.mainClock.autoAdvance = false
        rule.setContent { TestTheme { app.host.ui.ReferralScreen {} } }
        rule.awaitText("Share invite link")
        listOf("Invite friends, earn coins", "Your code", "Copy code", "Invited", "Joined & paid", "Earned").forEach {
            rule.onNodeWithText(it).assertExists()
        }
    }

    /** Help (app.ui.ScreenContent 3): a question opens its answer, and a policy row opens that page by slug. */
    @Test fun theHelpScreenOpensAnAnswerAndAPolicy() {
        TestBackend.signIn("help-screen")
        var opened: String? = null
        rule.mainClock.autoAdvance = false
        rule.setContent { TestTheme { helpScreen({}, { opened = it }, {}) } }
        rule.awaitText("How do coins work?")
        rule.onNodeWithText("How do coins work?").performClick()
        rule.awaitText("Buy coins once and spend them on chats, calls and gifts.")
        rule.onNodeWithText("Privacy Policy").performClick()
        assertEquals("privacy", opened)
    }
}
