package app.call.ui

import com.valvofen.core.api.Api

/**
 * Holds no state, so one instance can serve every load.
 */
class NotificationPrefsLoader : suspend (Api) -> Any? {
    override suspend fun invoke(receiver: Api): Any? =
        receiver.getMeNotificationPrefs()
}
