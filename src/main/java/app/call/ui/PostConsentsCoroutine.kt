/*
 * Posts acceptance of one consent key and value, such as a page version, discarding the response.
 */
package app.call.ui

import com.valvofen.core.api.Api
import com.valvofen.core.api.ConsentAccept

class PostConsentsCoroutine(private val consentKey: String, private val consentValue: String) : suspend (Api) -> Unit {
    override suspend operator fun invoke(api: Api) {
        api.postMeConsents(ConsentAccept(consentKey, consentValue))
    }
}
