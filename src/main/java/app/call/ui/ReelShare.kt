/*
 * Suspend call that posts a share for the held reel by its id.
 */
package app.call.ui

import com.valvofen.core.api.Api
import com.valvofen.core.api.Reel

class ReelShare(private val reel: Reel) : suspend (Api) -> Any? {
    override suspend fun invoke(receiver: Api): Any? =
        receiver.postReelsByReelIdShare(reel.id)
}
