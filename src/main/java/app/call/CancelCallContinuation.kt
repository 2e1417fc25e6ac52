/*
 * Asks the API to cancel the call with this id and returns the updated Call.
 */
package app.call

import com.valvofen.core.api.Api
import com.valvofen.core.api.Call

suspend fun cancelCall(api: Api, id: String): Call = api.postCallsByCallIdCancel(id)
