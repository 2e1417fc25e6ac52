/*
 * Posts a new NotificationRead to the API when invoked.
 */
package app.support

import com.valvofen.core.api.Api
import com.valvofen.core.api.NotificationRead

class MarkNotificationsRead(private val api: Api) {
    suspend operator fun invoke() {
        api.postNotificationsRead(NotificationRead())
    }
}
