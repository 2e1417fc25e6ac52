package app.call.ui

import com.valvofen.core.api.Api
import kotlin.coroutines.Continuation

/*
 * The request objects that app.support's IndexedSuspendLambda builds the way the compiler built a
 * suspend lambda, `X(2, null)`: arity and completion are the lambda's and carry nothing, so each
 * hands back the request written here.
 */

/** GET v1/me/notification-prefs, for the notification settings screen. */
@Suppress("UNUSED_PARAMETER")
fun NotificationPrefsLoader(arity: Int, completion: Continuation<*>?): NotificationPrefsLoader = NotificationPrefsLoader()

/** GET v1/referrals (FetchReferrals), for the referral card. */
@Suppress("UNUSED_PARAMETER")
fun FetchReferrals(arity: Int, completion: Continuation<*>?): suspend (Api) -> Any? = { api -> FetchReferrals(api) }
