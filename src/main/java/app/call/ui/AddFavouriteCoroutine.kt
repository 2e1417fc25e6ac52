/*
 * A suspend (Api) -> Unit object: whoever invokes it supplies the Api that receives the host's id.
 */
package app.call.ui

import com.valvofen.core.api.Api
import com.valvofen.core.api.HostCard

// Adds [host] to the favourites.
class AddFavouriteCoroutine(private val host: HostCard) : suspend (Api) -> Unit {
    override suspend fun invoke(api: Api) {
        api.putFavouritesByHostId(host.id)
    }
}
