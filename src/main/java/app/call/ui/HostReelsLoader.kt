/*
 * Suspend call that loads reels for hostId at pageKey, passing null as the third argument.
 */
package app.call.ui

import com.valvofen.core.api.Api

class HostReelsLoader(private val hostId: String, private val pageKey: String?) : suspend (Api) -> Any? {

    override suspend fun invoke(receiver: Api): Any? {
        return receiver.getHostsByHostIdReels(hostId, pageKey, null)
    }

}
