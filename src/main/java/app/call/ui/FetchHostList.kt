package app.call.ui

import app.net.callApi
import app.ui.Page
import com.valvofen.core.api.HostList

internal suspend fun FetchHostList(draft: HostFilters, cursor: String?): Page<HostSummary> {
    val d = callApi {
        it.getHosts(
            category = draft.category,
            language = draft.language,
            onlineOnly = if (draft.onlineOnly) true else null,
            minVideoRate = draft.rateMin,
            maxVideoRate = draft.rateMax,
            minRating = draft.ratingMin,
            sort = draft.sort,
            cursor = cursor,
        )
    } as HostList
    return Page(d.page.nextCursor, d.items)
}
