/*
 * Fetches the current user's record from the API's me endpoint.
 */
package app.call.ui

import com.valvofen.core.api.Api

internal suspend fun FetchCurrentUser(api: Api) = api.getMe()
