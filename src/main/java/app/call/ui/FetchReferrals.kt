/*
 * Fetches the referral list from the API in a single call.
 */
package app.call.ui

import com.valvofen.core.api.Api

internal suspend fun FetchReferrals(api: Api) = api.getReferrals()
