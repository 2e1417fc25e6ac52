/*
 * Fetches one page of notifications from the API for a given cursor, returning the list's items
 * together with its page's next cursor.
 */
package app.support

import app.api.callApi
import app.ui.Page
import com.valvofen.core.api.NotificationList
import com.valvofen.core.api.Notification

class NotificationFetchCoroutine : suspend (String?) -> Page<Notification> {

    /**
     * Keeps only the items and the next cursor, and leaves out every other field of the fetched
     * list.
     */
    override suspend fun invoke(cursor: String?): Page<Notification> {
        val list: NotificationList = callApi(NotificationsFetcher(cursor))
        val items = list.items
        val nextCursor = list.page.nextCursor
        return Page(items, nextCursor)
    }
}
