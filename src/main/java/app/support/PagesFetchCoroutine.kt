/*
 * Wraps a slug state in a suspend call that fetches pages for its current value.
 */
package app.support

import androidx.compose.runtime.MutableState
import com.valvofen.core.api.Api

internal object PagesFetchCoroutine {
    fun create(slug: MutableState<String>): suspend (Api) -> Any? = { api ->
        api.getPagesBySlug(slug.value)
    }
}
