package app.support

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.call.ui.FetchReferrals
import app.call.ui.NotificationPrefsLoader
import app.call.ui.NotificationPrefsUpdater
import app.call.ui.ReferralShareOrCopy
import app.core.SessionManager
import app.network.callApi
import app.ui.ActionRunner
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import app.testing.TestBackend
import app.upload.ApiException
import backend.BackendStandIn
import backend.addHost
import backend.answerTicket
import backend.blocksBy
import backend.deletionScheduled
import backend.finishDataExports
import backend.notificationPrefs
import backend.notify
import backend.recordReferral
import backend.reportsBy
import backend.sessionIds
import backend.signInOnOtherDevice
import backend.ticket
import com.valvofen.core.api.MaintenanceInfo
import com.valvofen.core.api.NotificationPrefs
import com.valvofen.core.api.Referral
import com.valvofen.core.api.Ticket
import com.valvofen.core.api.TicketCreate
import java.io.File
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import settings.LoadPrivacyStates
import settings.WalletLoader
import backend.grantCoins
import com.valvofen.core.api.Wallet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reauth.ReauthPrompt
import signin.GoogleSignInStandIn

/**
 * The support, settings and safety jobs against the backend stand-in, through the app's own
 * loaders and request objects: tickets, FAQ and pages, the inbox, notification settings, blocks
 * and devices, data export, account deletion, log-out, reports and referrals.
 */
@RunWith(RobolectricTestRunner::class)
class SupportJobsTest {
    companion object {
        private val backend get() = TestBackend.backend

        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    /**
     * Looked up on each access from Robolectric's application context, which is replaced for each
     * test.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Signs in as a fresh account; returns its id. */
    private fun signIn(sub: String): String = runBlocking {
        val result = callApi(GoogleSignInCall(BackendStandIn.idToken(sub, "$sub@example.com", "User $sub")))
        SessionManager.requireTokens().save(result.tokens)
        result.account.id
    }

    /** A small JPEG on disk, as the photo picker would hand one over. */
    private fun screenshot(name: String): Uri {
        val file = File(app.cacheDir, "$name.jpg")
        // A blank 40×30 ARGB bitmap compressed as JPEG at quality 90 gives a real image file in
        // the cache dir, and Uri.fromFile turns it into a file Uri.
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    @Test fun ticketsArePagedAndATicketTakesAReply() = runBlocking {
        signIn("tk-list")
        // Created in order 0, 1, 2, so the newest activity is "Coins missing 2".
        repeat(3) { i -> callApi { postTickets(TicketCreate("payment", "Coins missing $i", "I paid but got no coins.")) } }
        // Newest activity first, a cursor to the rest.
        val firstPage = callApi { getTickets(null, 2) }
        assertEquals(listOf("Coins missing 2", "Coins missing 1"), firstPage.items.map { it.subject })
        // loadTickets exposes the cursor as nextCursor directly, while the raw getTickets reply
        // nests it under page.
        val second = loadTickets(firstPage.page.nextCursor)
        assertEquals(listOf("Coins missing 0"), second.items.map { it.subject })
        assertNull(second.nextCursor)

        val id = firstPage.items[0].id
        // An agent answer appends an agent message after the user's opening one and moves the
        // ticket to PENDING_USER.
        backend.answerTicket(id, "Can you send the order id?")
        val waiting = loadTicket(id)
        assertEquals("PENDING_USER", waiting.status)
        assertEquals(listOf("me", "agent"), waiting.messages!!.map { it.from })

        // The reply is sent padded with spaces; it is stored trimmed as "order_123", and the
        // user's reply moves the status back to OPEN.
        val draft = mutableStateOf("  order_123  ")
        callApi(TicketReplyCall(id, draft))
        val answered = loadTicketById(id)
        assertEquals("order_123", answered.messages!!.last().body)
        assertEquals("OPEN", answered.status)
        // The thread's parts one by one, as LoaderDispatcher loads them.
        assertEquals(3, (LoaderDispatcher(id, 2).run() as List<*>).size)
        assertEquals("OPEN", LoaderDispatcher(id, 3).run())
        assertEquals(answered, LoaderDispatcher(id, 1).run())
    }

    @Test fun aNewTicketCarriesItsCategoryAndUpToThreeScreenshots() = runBlocking {
        signIn("tk-new")
        val category = mutableStateOf("refund")
        val subject = mutableStateOf("Call dropped")
        val message = mutableStateOf("  The call ended after a minute.  ")
        var created: String? = null
        val shots = listOf(screenshot("a"), screenshot("b"))
        // The bottom bar's submit (ActionLauncher 0) runs the upload and the create on the screen's runner.
        coroutineScope {
            // coroutineScope returns only when every coroutine launched on the runner's scope has
            // finished, so the upload and the create are done before the ticket is read; the
            // callback hands over the new ticket's id.
            ActionLauncher(ActionRunner(this, SnackbarHostState()), category, subject, message, { id: Any? -> created = id as String }, app, mutableStateListOf(*shots.toTypedArray()), "call_1", "order_1").invoke()
        }

        val ticket: Ticket = requireNotNull(backend.ticket(requireNotNull(created)))
        assertEquals("refund", ticket.category)
        assertEquals("OPEN", ticket.status)
        // The message is stored trimmed, and both screenshots become attachments of that first
        // message.
        assertEquals("The call ended after a minute.", ticket.messages!![0].body)
        assertEquals(2, ticket.messages!![0].attachments.size)

        // A fourth screenshot is more than the server takes.
        val four = (1..4).map { screenshot("s$it") }
        // SubmitTask is called directly with four files; the server's 400 reaches the test as an
        // ApiException carrying that status.
        val error = runCatching { SubmitTask(four, {}, app, "", "", category, subject, message, null).invoke() }.exceptionOrNull()
        assertEquals(400, (error as ApiException).statusCode)
    }

    @Test fun aSuspendedUserCanStillAppealByTicketAndReadTheGuidelines() = runBlocking {
        val me = signIn("suspended")
        // While suspended, the blocks list answers 403, but ticket creation and the guidelines
        // page still work; unsuspend in finally keeps the shared backend usable for later tests.
        backend.suspend(me, "spam", "2030-01-01T00:00:00Z")
        try {
            assertEquals(403, (runCatching { loadBlocks() }.exceptionOrNull() as ApiException).statusCode)
            val category = mutableStateOf("account")
            var created: String? = null
            // No screenshots this time; the callback receives the created ticket's id.
            SubmitTask(emptyList(), { created = it }, app, "", "", category, mutableStateOf("Appeal"), mutableStateOf("I did not send spam."), null).invoke()
            assertEquals("Appeal", backend.ticket(created!!)!!.subject)
            assertEquals("Community guidelines", loadPage("guidelines").title)
        } finally {
            backend.unsuspend(me)
        }
    }

    @Test fun updateRequiredOpensTheStoreListingAndTheLanguageIsReadBack() {
        // "Update on Play Store" (AppActions 0): the store app's listing of this package.
        AppActions(app, 0).invoke()
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
        // The language screen starts from the saved choice, English when none is saved.
        val prefs = app.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
        // commit writes synchronously, so the saved value is in place before AppActions case 2
        // reads it; with no "lang" saved, its state falls back to "en".
        prefs.edit().remove("lang").commit()
        assertEquals("en", (AppActions(app, 2).invoke() as State<*>).value)
        prefs.edit().putString("lang", "hi").commit()
        assertEquals("hi", (AppActions(app, 2).invoke() as State<*>).value)
    }

    @Test fun faqAndLegalPagesLinkToEachOther() = runBlocking {
        signIn("faq")
        val faq = loadUserFaq()
        assertTrue(faq.items.any { it.question == "How do coins work?" })

        val terms = loadPage("terms")
        assertEquals("Terms of service", terms.title)
        assertTrue("/legal/privacy" in terms.html)

        // A tap on a link to another legal page stays in the app, with that page's slug.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var opened: String? = null
        // Group 1 of the pattern captures the slug after /legal/, with an optional trailing slash;
        // for a matching URL the slug goes to the callback and the client reports the load as
        // handled.
        val view = legalWebView(Regex("/legal/([a-z-]+)/?$"), { opened = it }, activity)
        showHtml(view, "body{}", terms.html)
        val handled = shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, request("https://valvofen.example/legal/privacy"))
        assertTrue(handled)
        assertEquals("privacy", opened)
        assertEquals("Privacy policy", loadPage(opened!!).title)

        // Any other link leaves the app.
        shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, request("https://example.org/blog"))
        assertEquals("https://example.org/blog", shadowOf(activity).nextStartedActivity.dataString)
    }

    /**
     * A minimal request for the client's override check, described as a main-frame GET with a user
     * gesture and no headers.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test fun theInboxPagesShowsUnreadAndMarksAllRead() = runBlocking {
        val me = signIn("inbox")
        // 25 plain notes, then one with a deep link, so the newest item is the deep-link one; 26
        // in all split into a page of 20 and a remainder of 6.
        repeat(25) { backend.notify(me, "Note $it", "Body $it") }
        backend.notify(me, "Asha is online", "Say hello", deepLink = "valvofen://host/h_1")

        val first = loadNotifications(null)
        assertEquals(20, first.items.size)
        assertEquals("Asha is online", first.items[0].title)
        assertEquals("valvofen://host/h_1", first.items[0].deepLink)
        assertTrue(first.items.none { it.read })
        val rest = loadNotifications(first.nextCursor)
        assertEquals(6, rest.items.size)
        assertNull(rest.nextCursor)

        // The API handle that callApi passes in is given to MarkNotificationsRead; afterwards the
        // unread count is 0 and every item reads as read.
        callApi { MarkNotificationsRead(it)() }
        val after = callApi(NotificationsFetcher(null))
        assertEquals(0L, after.unread)
        assertTrue(after.items.all { it.read })
    }

    @Test fun notificationPreferencesAreSavedAndAFailedSaveChangesNothing() = runBlocking {
        val me = signIn("prefs")
        // The loader's result is cast because it is not typed as NotificationPrefs; the updater
        // returns the saved prefs, which match the backend's copy.
        val loaded = callApi(NotificationPrefsLoader(2, null)) as NotificationPrefs
        val changed = loaded.copy(marketing = true, favouriteReels = false)
        assertEquals(changed, callApi(NotificationPrefsUpdater(changed)))
        assertEquals(changed, backend.notificationPrefs(me))

        // The screen rolls its toggle back when the save fails; the server kept the old value.
        backend.maintenance = MaintenanceInfo("Back soon")
        try {
            assertTrue(runCatching { callApi(NotificationPrefsUpdater(changed.copy(marketing = false))) }.isFailure)
        } finally {
            backend.maintenance = null
        }
        assertEquals(changed, callApi(NotificationPrefsLoader()))
    }

    @Test fun blockedHostsAreListedAndUnblocked() = runBlocking {
        val me = signIn("blocker")
        backend.addHost("h_block", "Meera")
        // Block, list, unblock: the list carries the host's display name, and after
        // DeleteBlocksAction both the loaded list and the backend's record are empty.
        callApi(BlockAccountCall("host", "h_block"))
        val blocks = loadBlocks().items
        assertEquals(listOf("Meera"), blocks.map { it.displayName })
        callApi(DeleteBlocksAction(blocks[0]))
        assertTrue(loadBlocks().items.isEmpty())
        assertTrue(backend.blocksBy(me).isEmpty())
    }

    @Test fun devicesAreListedAndSignedOutOneOrAllOthers() = runBlocking {
        val me = signIn("devices")
        // Two more sessions on other devices next to this one: three in total, exactly one flagged
        // current.
        val tablet = backend.signInOnOtherDevice(me, "dev-tablet", "Pixel Tablet")
        backend.signInOnOtherDevice(me, "dev-old", "Galaxy S10")
        val sessions = loadSessions()
        assertEquals(3, sessions.size)
        assertEquals(1, sessions.count { it.current })

        // Revoking the tablet's session leaves one other device; LogoutOthersAction then leaves
        // only the current session, on both the screen and the backend.
        callApi(RevokeSessionAction(sessions.first { it.id == tablet }))
        assertEquals(listOf("Galaxy S10"), loadSessions().filter { !it.current }.map { it.device.model })

        callApi(LogoutOthersAction())
        assertEquals(listOf(true), loadSessions().map { it.current })
        assertEquals(1, backend.sessionIds(me).size)
    }

    @Test fun aDataExportIsRequestedAndBecomesReady() = runBlocking {
        val me = signIn("export")
        // "Download my data" on the privacy screen asks for an export into the screen's states.
        val exportId = mutableStateOf<String?>(null)
        val status = mutableStateOf<String?>(null)
        val url = mutableStateOf<String?>(null)
        val download = DataExportClickHandler(app, ActionRunner(this, SnackbarHostState()), url, status, exportId)
        download()
        // The handler's work runs on this runBlocking scope's single thread, so the test has to
        // yield until it sets the id.
        while (exportId.value == null) yield()
        assertEquals("PENDING", status.value)
        assertNull(url.value)
        // A second tap while it is being packed gets the same export.
        assertEquals(exportId.value, callApi { postMeDataExport() }.id)
        // The privacy screen follows the export it asked for until it is ready.
        status.value = null
        // LoadPrivacyStates runs as an async child and keeps following the export;
        // finishDataExports marks it ready, the child then completes, and the 15-second timeout
        // bounds the wait.
        val following = async { LoadPrivacyStates(exportId, status, url, null).invoke(this) }
        while (status.value == null) yield()
        assertEquals("PENDING", status.value)
        backend.finishDataExports(me)
        withTimeout(15_000) { following.await() }
        assertEquals("READY", status.value)
        assertEquals(callApi { getMeDataExportByExportId(exportId.value!!) }.downloadUrl, url.value)
        // Once ready, the same row opens the download link.
        download()
        assertEquals(url.value, shadowOf(app).nextStartedActivity.dataString)
        // The grievance officer card reads the config.
        val officer = SessionManager.fetchConfig().grievanceOfficer
        assertTrue(officer.containsKey("email"))
    }

    @Test fun deletingTheAccountTakesAFreshGoogleSignInAndShowsTheDate() = runBlocking {
        val sub = "deleter"
        val me = signIn(sub)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val phone = GoogleSignInStandIn.account
        GoogleSignInStandIn.account = GoogleSignInStandIn.Account(sub, "$sub@example.com", "User $sub")
        try {
            // The notice says what is forfeited: the wallet as the screen loads it.
            backend.grantCoins(me, 40)
            // These 40 granted coins are what the deletion reply later reports as forfeited.
            assertEquals(40L, (WalletLoader(1, null, 4).invoke() as Wallet).totalCoins)
            // The screen's context may wrap the activity; the picker needs the activity itself.
            assertEquals(activity, android.view.ContextThemeWrapper(activity, 0).findActivity())
            assertNull(app.findActivity())
            val idToken = ReauthPrompt.requestToken(activity)
            val result = callApi(DeleteAccountCall(idToken))
            assertEquals(40L, result.coinsForfeited)
            val due = Instant.parse(result.scheduledFor)
            assertEquals(due, backend.deletionScheduled(me))
            // The reply's scheduled time matches the backend's record and lies more than six days
            // ahead.
            assertTrue(Duration.between(Instant.now(), due) > Duration.ofDays(6))

            // The step-up token is single-use, and another Google account can't step up.
            GoogleSignInStandIn.account = GoogleSignInStandIn.Account("someone-else", "else@example.com", "Else")
            // A token for a different Google subject is refused with 403.
            val other = ReauthPrompt.requestToken(activity)
            assertEquals(403, (runCatching { callApi(DeleteAccountCall(other)) }.exceptionOrNull() as ApiException).statusCode)
        } finally {
            GoogleSignInStandIn.account = phone
        }
    }

    @Test fun logOutClearsLocalDataAndEndsTheSession() {
        val me = signIn("leaver")
        val invoice = File(File(app.filesDir, "invoices").apply { mkdirs() }, "inv_1.pdf").apply { writeText("%PDF") }
        app.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).edit().putString("lang", "hi").commit()

        // "Log out": the local clean-up launched, then the session reset.
        AppActions(app, 1).invoke()
        // Case 1 launches the clean-up asynchronously, so the loop idles the main looper every 20
        // ms, for up to 5 s, until the access token is gone and the invoice file is deleted.
        val deadline = System.currentTimeMillis() + 5_000
        while ((SessionManager.requireTokens().accessToken != null || invoice.exists()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(invoice.exists())
        assertNull(SessionManager.requireTokens().accessToken)
        assertTrue(backend.sessionIds(me).isEmpty())
        // The phone's language is not the user's data: it stays.
        assertEquals("hi", app.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).getString("lang", null))
    }

    @Test fun aReportIsFiledAndTheHostAlsoBlocked() = runBlocking {
        val me = signIn("reporter")
        backend.addHost("h_report", "Riya")
        val reason = mutableStateOf<String?>("harassment")
        val details = mutableStateOf("   ")
        val alsoBlock = mutableStateOf(true)
        // The report bar's runner: its snackbar gets the confirmation.
        val snackbar = SnackbarHostState()
        // Dispatchers.Unconfined runs launched work on the calling thread until its first
        // suspension, so the submit begins inside the call below.
        val runner = ActionRunner(CoroutineScope(Dispatchers.Unconfined), snackbar)
        // A reflection proxy implementing ColumnScope, with every call returning null, fills the
        // action's ColumnScope parameter.
        val column = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ColumnScope::class.java)) { _, _, _ -> null } as ColumnScope
        var done = false
        // The report bar's submit (SubmitReportAction, ActionLauncher's report form): type, id, the
        // call (none), then the reason, details and "also block" holders.
        SubmitReportAction(runner, "host", column, { done = true }, "h_report", "", reason, details, alsoBlock)()
        val deadline = System.currentTimeMillis() + 5_000
        // The confirmation's launch, nested in the runner's unconfined one, may run after onDone.
        while ((!done || snackbar.currentSnackbarData == null) && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val filed = backend.reportsBy(me).single()
        assertEquals("harassment", filed.category)
        // Blank details go out as none.
        assertNull(filed.description)
        // With alsoBlock true, filing the report also records a block of the host.
        assertEquals(listOf("h_report"), backend.blocksBy(me).map { it.targetId })
        assertEquals("Thanks. Our safety team will review this.", snackbar.currentSnackbarData?.visuals?.message)
        assertTrue(done)
    }

    @Test fun referralStatsAndTheInviteIsSharedOrCopied() = runBlocking {
        val me = signIn("referrer")
        // One paid and one unpaid referral: 2 invited, 1 rewarded, and that single reward counts
        // as 50 coins.
        backend.recordReferral(me, paid = true)
        backend.recordReferral(me, paid = false)
        val ref: Referral = callApi { FetchReferrals(it) }
        assertEquals(2L, ref.invited)
        assertEquals(1L, ref.rewarded)
        assertEquals(50L, ref.coinsEarned)

        // Case 0 wraps a send intent in a chooser whose text ends with the referral link; case 1
        // puts the referral code on the clipboard.
        ReferralShareOrCopy(app, ref, 0)()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(ref.link))

        ReferralShareOrCopy(app, ref, 1)()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(ref.code, clip.getItemAt(0).text.toString())
    }
}
