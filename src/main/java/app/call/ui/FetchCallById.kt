/*
 * Loads a single call from the API by its call id.
 */
package app.call.ui

import com.valvofen.core.api.Api

internal suspend fun FetchCallById(api: Api, id: String) = api.getCallsByCallId(id)
