/*
 * Fetches the page for a slug from the given Api, untyped.
 */
package app.call.ui

import com.valvofen.core.api.Api

class PagesBySlugCoroutine(private val slug: String) : suspend (Api) -> Any? {
    override suspend operator fun invoke(api: Api): Any? = api.getPagesBySlug(slug)
}
