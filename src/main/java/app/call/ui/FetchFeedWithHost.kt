package app.call.ui

import androidx.compose.runtime.MutableState
import app.net.callApi
import app.ui.PageOf as Page
import com.valvofen.core.api.ReelFeed

private suspend fun FetchFeedWithHost(cursor: String, hostId: String?, feedState: MutableState<String>): Page<ReelItem> {
    // A host id selects that host's reels; otherwise the selected feed is fetched.
    val d = if (hostId != null) callApi(HostReelsLoader(hostId, cursor)) as ReelFeed
    else callApi { it.getReelsFeed(feedState.value, cursor, null) } as ReelFeed
    return Page(d.items, d.page.nextCursor)
}
