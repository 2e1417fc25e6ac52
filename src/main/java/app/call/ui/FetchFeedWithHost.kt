package app.call.ui

import androidx.compose.runtime.MutableState
import app.net.callApi
import app.ui.PageOf as Page
import com.valvofen.core.api.ReelFeed

private suspend fun FetchFeedWithHost(cursor: String, hostName: String?, feedState: MutableState<String>): Page<ReelItem> {
    // A host name selects that host's reels; otherwise the selected feed is fetched.
    val d = if (hostName != null) callApi(HostReelsLoader(hostName, cursor)) as ReelFeed
    else callApi { it.getReelsFeed(feedState.value, cursor, null) } as ReelFeed
    return Page(d.items, d.page.nextCursor)
}
