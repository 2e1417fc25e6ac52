/*
 * The counterpart suspend (Api) -> Unit object: the invoker supplies the Api, and only the host's
 * id is sent.
 */
package app.call.ui

import com.valvofen.core.api.Api
import com.valvofen.core.api.HostCard

// Removes [host] from the favourites.
class RemoveFavouriteCoroutine(private val host: HostCard) : suspend (Api) -> Unit {
    override suspend fun invoke(api: Api) {
        api.deleteFavouritesByHostId(host.id)
    }
}
