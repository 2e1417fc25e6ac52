/*
 * Suspend call that runs deleteReelsByReelIdLike for the held reel's id and returns nothing.
 */
package app.call.ui

import com.valvofen.core.api.Api
import com.valvofen.core.api.Reel

class ReelDeleter(private val reel: Reel) : suspend (Api) -> Unit {
    override suspend fun invoke(receiver: Api) {
        receiver.deleteReelsByReelIdLike(reel.id)
    }
}
