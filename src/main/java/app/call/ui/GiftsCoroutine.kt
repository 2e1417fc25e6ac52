/*
 * Fetches gifts from the given Api, returning the result untyped.
 */
package app.call.ui

import com.valvofen.core.api.Api

class GiftsCoroutine : suspend (Api) -> Any? {
    override suspend operator fun invoke(api: Api): Any? = api.getGifts()
}
