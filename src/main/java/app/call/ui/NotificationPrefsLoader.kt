package app.call.ui

import com.valvofen.core.api.Api
import kotlin.coroutines.Continuation

/**
 * Holds no state, so one instance can serve every load.
 */
class NotificationPrefsLoader : suspend (Api) -> Any? {
    /** The shape decompiled callers build it in, `NotificationPrefsLoader(2, null)`. */
    @Suppress("UNUSED_PARAMETER")
    constructor(arity: Int, completion: Continuation<*>?)

    constructor()

    override suspend fun invoke(receiver: Api): Any? =
        receiver.getMeNotificationPrefs()
}
