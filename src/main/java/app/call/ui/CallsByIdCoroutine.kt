/*
 * Fetches the calls for one call id through an Api.
 */
package app.call.ui

import com.valvofen.core.api.Api

class CallsByIdCoroutine(private val callId: String) : suspend (Api) -> Any? {
    override suspend operator fun invoke(api: Api): Any? = api.getCallsByCallId(callId)
}
