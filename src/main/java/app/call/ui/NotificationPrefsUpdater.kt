/*
 * Suspend call that sends the held NotificationPrefs through putMeNotificationPrefs and returns
 * its result.
 */
package app.call.ui

import com.valvofen.core.api.Api
import com.valvofen.core.api.NotificationPrefs

class NotificationPrefsUpdater(private val prefs: NotificationPrefs) : suspend (Api) -> Any? {
    override suspend fun invoke(receiver: Api): Any? =
        receiver.putMeNotificationPrefs(prefs)
}
