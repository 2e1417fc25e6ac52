package app.call.ui

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import app.ui.ActionRunner
import app.ui.PagedViewModel
import kotlin.jvm.internal.Ref
import androidx.test.core.app.ApplicationProvider
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import app.core.SessionManager
import app.host.ui.HostScreens
import app.network.callApi
import app.support.signInWithGoogle
import app.testing.TestBackend
import app.testing.awaitMain
import app.upload.ApiException
import backend.BackendStandIn
import backend.addHost
import backend.addReel
import backend.clientEvents
import backend.favourites
import backend.reelCounts
import backend.reelReports
import backend.removeReel
import backend.setHostStatus
import backend.updateHost
import com.valvofen.core.api.CallPeer
import com.valvofen.core.api.Conversation
import com.valvofen.core.api.Home
import com.valvofen.core.api.HostProfile
import com.valvofen.core.api.NotificationPrefs
import com.valvofen.core.api.Referral
import com.valvofen.core.api.ReelFeed
import com.valvofen.core.api.ShareLink
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reels.ReelsApi

/**
 * Browsing hosts against the backend stand-in: home (and its warm-up), search with its filters and
 * paging, a host's profile, favourites, the reels feeds with like/share/report/events, and the
 * user's notification settings, profile and referral.
 */
@RunWith(RobolectricTestRunner::class)
class HostsTest {
    companion object {
        private val backend get() = TestBackend.backend

        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    /** Signs a user in through the API and returns the account id. */
    private fun signIn(sub: String): String = runBlocking {
        HostScreens.clearCache()
        val result = signInWithGoogle(SessionManager.api, BackendStandIn.idToken(sub, "$sub@example.com", "User $sub"))
        SessionManager.requireTokens().save(result.tokens)
        result.account.id
    }

    private fun conversationWith(hostId: String) =
        Conversation("c_1", CallPeer(hostId, "host", "", null, null), null, null, 0, 5, false, true, null, "2024-01-01T00:00:00Z")

    @Test fun homeShowsBannersAndSectionsAndWarmUpServesTheFirstLoad() {
        signIn("hana")
        val home = runBlocking { callApi(FetchHomeCoroutine()) } as Home
        assertTrue(home.banners.all { it.deepLink!!.startsWith("https://app.valvofen.example/") })
        assertEquals(listOf("online", "top", "new"), home.sections.map { it.key })
        // Riya is offline, so she is not in "Online now"; Ananya rates best of the online hosts.
        val online = home.sections.first { it.key == "online" }.hosts
        assertTrue(online.none { it.id == "h_riya" })
        assertTrue(online.any { it.id == "h_ananya" })

        // Startup warms home up; the home screen's first load takes that, a refresh goes to the server.
        HostScreens.warmUp()
        // The warm load finishes on the main looper; taking it before then would block that looper.
        val warmLoad = HostScreens::class.java.getDeclaredField("warmHome").apply { isAccessible = true }
        val until = System.currentTimeMillis() + 10_000
        while ((warmLoad.get(HostScreens) as kotlinx.coroutines.Deferred<*>).isCompleted.not()) {
            check(System.currentTimeMillis() < until) { "the warm-up never finished" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        backend.addHost("h_warm_1", "Newest Host")
        val warm = runBlocking { callApi(FetchHomeCoroutine(2, null)) } as Home
        assertTrue(warm.sections.flatMap { it.hosts }.none { it.id == "h_warm_1" })
        val fresh = runBlocking { callApi(FetchHomeCoroutine()) } as Home
        assertEquals("h_warm_1", fresh.sections.first { it.key == "new" }.hosts.first().id)
    }

    @Test fun searchFiltersSortsAndPages() = runBlocking {
        signIn("sam")
        // 23 hosts speak "xq"; the cheap ones are audio-only and offline.
        repeat(23) { i ->
            backend.addHost("h_xq_$i", "Xq $i", videoPerMin = 40L + i, audioPerMin = 20)
            backend.updateHost("h_xq_$i") {
                languages = listOf("xq")
                rating = 3.0 + (i % 5) * 0.5
                if (i < 3) { status = "offline"; acceptsVideo = false }
            }
        }
        val first = FetchHostList(HostFilters(language = "xq"), null)
        assertEquals(20, first.items.size)
        // "recommended" puts the online hosts first.
        assertTrue(first.items.take(20).all { it.status == "ONLINE" })
        val second = FetchHostList(HostFilters(language = "xq"), first.nextCursor)
        assertEquals(3, second.items.size)
        assertNull(second.nextCursor)

        assertEquals(20, FetchHostList(HostFilters(language = "xq", onlineOnly = true), null).items.size)
        val cheap = FetchHostList(HostFilters(language = "xq", rateMin = 45, rateMax = 47, sort = "rate_asc"), null).items
        assertEquals(listOf(45L, 46L, 47L), cheap.map { it.prices.videoPerMin })
        val rated = FetchHostList(HostFilters(language = "xq", ratingMin = 5.0, sort = "rating"), null).items
        assertTrue(rated.isNotEmpty() && rated.all { it.rating >= 5.0 })
        // A home section's key narrows the search to that section.
        assertTrue(FetchHostList(HostFilters(language = "xq", section = "online"), null).items.none { it.status != "ONLINE" })
    }

    @Test fun hostProfileAndFavouritesWithRollback() = runBlocking {
        val me = signIn("fay")
        val profile = HostScreens.callApi(HostProfileFetcher(conversationWith("h_meera"))::fetch) as HostProfile
        assertEquals("Meera", profile.card.displayName)
        assertEquals(80L, profile.card.prices.videoPerMin)
        assertTrue(profile.card.accepts.video && profile.card.accepts.chat)
        assertEquals(2L, profile.reelsCount)
        assertFalse(profile.card.isFavourite)

        // The chat header's call button: the host's rate for the call type asked for.
        var target: CallTarget? = null
        CallStarter(true, { target = it }, conversationWith("h_meera")).start()
        assertEquals(CallTarget("h_meera", "", null, true, 80), target)
        CallStarter(false, { target = it }, conversationWith("h_meera")).start()
        assertEquals(40L, target!!.ratePerMin)

        // The heart: favourite, then the list shows it with notify-when-online on.
        HostToggleRequest(true, profile.card, null, 1).invoke()
        assertEquals(mapOf("h_meera" to true), backend.favourites(me))
        val list = FetchFavourites(null)
        assertEquals(listOf("h_meera"), list.items.map { it.host.id })
        assertTrue(list.items[0].host.isFavourite)
        callApi(NotifyOnlineRequest(profile.card, false))
        assertEquals(mapOf("h_meera" to false), backend.favourites(me))
        assertTrue(list.items[0].withNotifyOnline(false).let { !it.notifyOnline && it.host == list.items[0].host })

        // Following: only the favourites' reels.
        val following = ReelsApi.load(null, "following", null).items
        assertTrue(following.isNotEmpty() && following.all { it.host.id == "h_meera" })

        // A failed toggle puts the heart back as it was.
        val heart = mutableStateOf(true)
        try {
            HostToggleRequest(true, profile.card.copy(id = "h_nobody"), null, 1).invoke()
            fail("favouriting an unknown host must fail")
        } catch (e: ApiException) {
            assertEquals("HOST_NOT_FOUND", e.errorCode)
            assertFalse(ToggleBooleanAction(true, heart).invoke(e))
        }
        assertFalse(heart.value)

        HostToggleRequest(false, profile.card, null, 1).invoke()
        assertEquals(emptyMap<String, Boolean>(), backend.favourites(me))
    }

    @Test fun reelsFeedLikeShareReportAndEvents() = runBlocking {
        val me = signIn("rex")
        backend.addHost("h_reeler", "Reeler")
        val ids = (1..12).map { backend.addReel("h_reeler", "Clip $it") }
        val page = ReelsApi.load(null, "for_you", null)
        assertEquals(10, page.items.size)
        // Newest first, so the last clip added leads.
        assertEquals(ids.last(), page.items[0].id)
        val hostReels = ReelsApi.load("h_reeler", "for_you", null)
        assertEquals(ids.reversed().take(10), hostReels.items.map { it.id })
        assertEquals(2, ReelsApi.load("h_reeler", "for_you", hostReels.nextCursor).items.size)
        val hostFeed = callApi(HostReelsLoader("h_reeler", null)) as ReelFeed
        assertEquals(hostReels.items, hostFeed.items)

        val reel = page.items[0]
        // The media URL answers with a real file.
        OkHttpClient().newCall(Request.Builder().url(reel.hlsUrl).build()).execute().use {
            assertEquals(200, it.code)
            assertEquals("RIFF", String(it.body.bytes().copyOf(4)))
        }

        ActionLauncher(true, reel, null, 2).invoke()
        assertEquals(1L, backend.reelCounts(reel.id).first)
        assertTrue(ReelsApi.load("h_reeler", "for_you", null).items[0].likedByMe)
        ActionLauncher(false, reel, null, 2).invoke()
        assertEquals(0L, backend.reelCounts(reel.id).first)

        val share: ShareLink = callApi(ShareReelAction(reel))
        assertTrue(share.url.endsWith(reel.id))
        assertEquals(1L, backend.reelCounts(reel.id).third)
        callApi(ReelReporter(reel, mutableStateOf<String?>("spam")))
        assertEquals(listOf("spam"), backend.reelReports(reel.id))

        ReelsApi.trackEvent(reel.id, "reel_view", null)
        ReelsApi.trackEvent(reel.id, "reel_watch", 4_200)
        assertEquals(1L, backend.reelCounts(reel.id).second)
        val events = backend.clientEvents(me)
        assertEquals(listOf("reel_view", "reel_watch"), events.map { it.type })
        assertEquals(4_200L, events[1].value)
        assertEquals(reel.id, events[1].refId)
        // A pager's page change does not wait for its event: it is launched on the session scope.
        ReelsApi.launchRequest("reel_tap_call", reel.id, null)
        val until = System.currentTimeMillis() + 10_000
        while (backend.clientEvents(me).size < 3) {
            check(System.currentTimeMillis() < until) { "the launched event never arrived" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("reel_tap_call", backend.clientEvents(me).last().type)

        // A like that fails (the reel was taken down) rolls the heart back.
        val likes = mutableStateMapOf(reel.id to true)
        backend.removeReel(reel.id)
        try {
            ActionLauncher(true, reel, null, 2).invoke()
            fail("liking a removed reel must fail")
        } catch (e: ApiException) {
            assertEquals(404, e.statusCode)
            assertFalse(ToggleLikeAction(likes, reel, true).invoke(e))
        }
        assertEquals(false, likes[reel.id])
    }

    @Test fun cardActionsAndTheFavouritesList() {
        val me = signIn("cal")
        val card = runBlocking { HostScreens.callApi(HostProfileFetcher(conversationWith("h_ananya"))::fetch) as HostProfile }.card
        // A card opens its host by id; its call buttons name the host and the rate of the call type.
        val opened = mutableListOf<Any?>()
        HostCardAction({ x: Any? -> opened += x }, card, 1).invoke()
        HostCardAction2({ x: Any? -> opened += x }, card, 2).invoke()
        HostCardAction2({ x: Any? -> opened += x }, card, 3).invoke()
        assertEquals(
            listOf("h_ananya", CallTarget("h_ananya", "Ananya", card.photoUrl, false, 30), CallTarget("h_ananya", "Ananya", card.photoUrl, true, 60)),
            opened,
        )

        // The favourites list: the notify switch flips at once; a failed save puts it back.
        runBlocking { HostToggleRequest(true, card, null, 1).invoke() }
        val favourites = PagedViewModel { cursor -> FetchFavourites(cursor) }
        awaitMain("the favourites") { favourites.hasLoaded }
        assertEquals(listOf(true), favourites.items.map { it.notifyOnline })
        favourites.update { list -> list.map { it.withNotifyOnline(false) } }
        val failure = runBlocking {
            runCatching { callApi(NotifyOnlineRequest(card.copy(id = "h_not_a_favourite"), false)) }.exceptionOrNull() as ApiException
        }
        assertFalse(ToggleFavouriteAction(favourites, card, false).invoke(failure))
        assertEquals(listOf(true), favourites.items.map { it.notifyOnline })
        assertEquals(mapOf("h_ananya" to true), backend.favourites(me))
    }

    @Test fun thePlayerFollowsThePagerAndReportsViewing() {
        val me = signIn("pip")
        backend.addHost("h_pager", "Pager")
        repeat(5) { backend.addReel("h_pager", "Page $it") }
        val pager = PagedViewModel { cursor -> ReelsApi.load("h_pager", "for_you", cursor) }
        awaitMain("the reels") { pager.hasLoaded }
        val reels = pager.items
        val player = ExoPlayer.Builder(ApplicationProvider.getApplicationContext()).build()
        try {
            val listener = ReelPageListener(reels, Ref.ObjectRef(), Ref.LongRef(), player, pager)
            runBlocking { listener.emit(0) }
            assertEquals(reels[0].hlsUrl, player.currentMediaItem!!.localConfiguration!!.uri.toString())
            runBlocking { listener.emit(1) }
            awaitMain("the viewing events") { backend.clientEvents(me).size >= 3 }
            val events = backend.clientEvents(me).map { it.type to it.refId }.toSet()
            assertEquals(setOf("reel_view" to reels[0].id, "reel_watch" to reels[0].id, "reel_view" to reels[1].id), events)
            assertEquals(reels[1].hlsUrl, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        } finally {
            player.release()
        }
    }

    @Test fun theReelHeartLikesThroughTheRunnerAndRollsBack() {
        val me = signIn("lia")
        backend.addHost("h_heart", "Heart")
        val reelId = backend.addReel("h_heart", "Tap me")
        val reel = runBlocking { ReelsApi.load("h_heart", "for_you", null) }.items.single()
        val runner = ActionRunner(SessionManager.appScope, androidx.compose.material3.SnackbarHostState())
        val likes = mutableStateMapOf<String, Boolean>()
        // The heart shows the like at once, and the server has it once the runner is done.
        ToggleSettingAction(false, likes, reel, runner).invoke()
        assertEquals(true, likes[reelId])
        awaitMain("the like") { !runner.isBusy() }
        assertEquals(1L, backend.reelCounts(reelId).first)
        // Unliking a reel that is gone fails: the heart goes back to liked.
        backend.removeReel(reelId)
        ToggleSettingAction(true, likes, reel, runner).invoke()
        assertEquals(false, likes[reelId])
        // (The runner then waits on its snackbar, which no screen shows here.)
        awaitMain("the rollback") { likes[reelId] == true }
        assertEquals("REEL_NOT_FOUND", runner.error?.errorCode)

        // The reel's header opens the host; its call buttons call at the video or audio rate.
        val taps = mutableListOf<Any?>()
        ReelTapAction(reel, { x: Any? -> taps += x }, 0).invoke()
        ReelTapAction(reel, { x: Any? -> taps += x }, 1).invoke()
        ReelTapAction(reel, { x: Any? -> taps += x }, 2).invoke()
        assertEquals(listOf<Any?>("h_heart", CallTarget("h_heart", "Heart", reel.host.photoUrl, true, 60), CallTarget("h_heart", "Heart", reel.host.photoUrl, false, 30)), taps)
        awaitMain("the tap events") { backend.clientEvents(me).size >= 3 }
        // Each tap sends its event without waiting, so they may arrive in any order.
        assertEquals(listOf("reel_tap_call", "reel_tap_call", "reel_tap_profile"), backend.clientEvents(me).map { it.type }.sorted())
    }

    @Test fun presenceReachesTheApp() {
        val me = signIn("pat")
        SessionManager.requireRealtime().reconnect()
        val until = System.currentTimeMillis() + 10_000
        while (backend.realtimeSockets(me) == 0) {
            check(System.currentTimeMillis() < until) { "realtime never connected" }
            Thread.sleep(20)
        }
        backend.addHost("h_presence", "Present")
        backend.setHostStatus("h_presence", "away")
        while (SessionManager.realtime.hostPresence.value["h_presence"]?.status != "AWAY") {
            check(System.currentTimeMillis() < until) { "presence.update never arrived" }
            Thread.sleep(20)
        }
        // Search shows the newest host with the status it went to.
        val newest = runBlocking { FetchHostList(HostFilters(section = "new", sort = "new"), null) }.items.first()
        assertEquals("h_presence" to "AWAY", newest.id to newest.status)
    }

    @Test fun notificationSettingsProfileAndReferral() = runBlocking {
        val me = signIn("pia")
        val prefs = callApi(NotificationPrefsLoader()) as NotificationPrefs
        assertFalse(prefs.marketing)
        callApi(NotificationPrefsUpdater(prefs.copy(marketing = true, favouriteReels = false)))
        val again = callApi(NotificationPrefsLoader(2, null)) as NotificationPrefs
        assertTrue(again.marketing)
        assertFalse(again.favouriteReels)
        // The settings toggles change one flag each through the Java form of copy.
        val flipped = NotificationPrefs.copy(again, false, false, false, false, 13)
        assertEquals(again.copy(favouriteOnline = false), flipped)
        assertEquals(again.copy(chatPreviewOnLockScreen = false), NotificationPrefs.copy(again, false, false, false, false, 7))

        ProfileUpdater2("en-IN", mutableStateOf(" Pia "), mutableStateOf(listOf("hi", "ta"))).update(SessionManager.api)
        val account = backend.account(me)!!
        assertEquals("Pia", account.displayName)
        assertEquals(listOf("hi", "ta"), account.languages)
        assertEquals("en-IN", account.locale)

        // The decompiled loaders reach the API through runRequest with their own continuation.
        val referral = suspendCoroutineUninterceptedOrReturn<Any?> { cont -> HostScreens.runRequest(FetchReferrals(2, null), cont) } as Referral
        assertTrue(referral.link.endsWith(referral.code))
        // The referral card's buttons: copy the code, or share the link through a chooser.
        val app = ApplicationProvider.getApplicationContext<Application>()
        ReferralShareOrCopy(app, referral, 1).invoke()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(referral.code, clip.getItemAt(0).text.toString())
        ReferralShareOrCopy(app, referral, 0).invoke()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Join me on Palvo: ${referral.link}", shared.getStringExtra(Intent.EXTRA_TEXT))
        val user = suspendCoroutineUninterceptedOrReturn<Any?> { cont -> HostScreens.runRequest(FetchCurrentUser(2, null), cont) }
        assertNotNull(user)
    }
}
