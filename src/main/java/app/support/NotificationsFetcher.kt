package app.support

import com.valvofen.core.api.Api

class NotificationsFetcher(private val api: Api, private val cursor: String?) : OnLaunch {
    /**
     * A null cursor is passed through as is; the second argument is always null.
     */
    override suspend operator fun invoke() = api.getNotifications(cursor, null)
}
