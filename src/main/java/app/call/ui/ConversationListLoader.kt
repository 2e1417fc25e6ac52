/*
 * Loads one conversation page and repackages its items with the next cursor as a Page2.
 */
package app.call.ui

import androidx.compose.runtime.MutableState
import app.host.ui.HostScreens
import app.ui.Page2
import com.valvofen.core.api.ConversationList

class ConversationListLoader(private val queryState: MutableState<String>) {
    suspend operator fun invoke(q: String): Page2 {
        // q fills the fetcher's userId slot, while the search text comes from queryState.
        val page = HostScreens.callApi(ConversationsFetcher(q, queryState)::fetch) as ConversationList
        return Page2(page.items, page.page.nextCursor)
    }
}
