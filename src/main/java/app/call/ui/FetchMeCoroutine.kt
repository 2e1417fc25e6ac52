/*
 * Wraps api.getMe() as a suspending callable returning the UserProfile.
 */
package app.call.ui

import com.valvofen.core.api.Api
import com.valvofen.core.api.UserProfile

internal class FetchMeCoroutine {
    suspend operator fun invoke(api: Api): UserProfile = api.getMe()
}
