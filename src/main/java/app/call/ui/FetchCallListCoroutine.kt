package app.call.ui

import androidx.compose.runtime.MutableState
import app.call.CallUiState
import app.ui.Page
import app.host.ui.HostScreens
import com.valvofen.core.api.CallList

// Loads one page of the call list for the given paging key.
class FetchCallListCoroutine(private val outcome: MutableState<String?>) : suspend (String?) -> Any? {
    override suspend fun invoke(cursor: String?): Any? {
        // The outcome is read when each page loads, so paging follows the latest state; 25 items per
        // request.
        val list: CallList = HostScreens.callApi { api ->
            api.fetchCalls(cursor, outcome.value, 25.0)
        }
        // The next cursor becomes the paging key for the following fetch.
        return Page(nextCursor = list.page.nextCursor, items = list.items)
    }
}
