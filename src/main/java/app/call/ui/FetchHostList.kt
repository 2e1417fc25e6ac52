/*
 * Loads one page of hosts that match the filter draft and returns it with its next cursor.
 */
package app.call.ui

import app.net.callApi
import app.ui.PageOf as Page
import com.valvofen.core.api.HostList

internal suspend fun FetchHostList(draft: HostFilters, cursor: String?): Page<HostSummary> {
    val d = callApi {
        // A null leaves that filter unset, and onlineOnly false is sent as null rather than false.
        it.getHosts(
            draft.section, null,
            draft.language, null,
            draft.rateMin,
            draft.rateMax,
            draft.ratingMin,
            if (draft.onlineOnly) true else null,
            draft.sort,
            cursor, null,
        )
    } as HostList
    return Page(d.items, d.page.nextCursor)
}
