package reels

import app.call.ui.HostReelsLoader
import app.call.ui.trackClientEvent
import app.core.SessionManager
import app.network.callApi
import app.ui.PageOf
import com.valvofen.core.api.Reel
import com.valvofen.core.api.ReelFeed
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The reels screen's server calls: the feed pages and the viewing events. One host's reels when
 * the screen was opened from a host, else the "for_you" or "following" feed.
 */
object ReelsApi {
    /** One page of reels after [cursor] (null: the first page). */
    suspend fun load(hostId: String?, feed: String, cursor: String?): PageOf<Reel> {
        val page = if (hostId != null) {
            callApi(HostReelsLoader(hostId, cursor)) as ReelFeed
        } else {
            callApi { it.getReelsFeed(feed, cursor, null) }
        }
        return PageOf(page.items, page.page.nextCursor)
    }

    /**
     * [trackEvent] started on the session's scope, for callers that must not wait for it (a page
     * change of the pager): leaving the screen does not cancel it. A failure is dropped, since a
     * lost analytics event must never break the screen or the app.
     */
    @JvmStatic
    fun launchRequest(event: String, reelId: String, value: Long?) {
        SessionManager.appScope.launch {
            try {
                trackEvent(reelId, event, value)
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Reports what the user did with a reel ("reel_view", "reel_watch" with the milliseconds
     * watched, "reel_tap_call"…) as a one-event batch stamped now.
     */
    suspend fun trackEvent(reelId: String, event: String, durationMs: Long?) {
        trackClientEvent(event, reelId, durationMs)
    }
}
