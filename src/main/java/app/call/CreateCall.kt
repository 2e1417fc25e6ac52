/*
 * Posts a new call for a room and peer, mapping isVideo to VIDEO or AUDIO and sending a fresh
 * random UUID each time.
 */
package app.call

import com.valvofen.core.api.Api
import com.valvofen.core.api.CallCreate
import java.util.UUID

suspend fun Api.createCall(roomId: String, isVideo: Boolean, peerUserId: String, localId: String) =
    postCalls(
        CallCreate(
            roomId,
            if (isVideo) "VIDEO" else "AUDIO",
            peerUserId,
            localId,
        ),
        UUID.randomUUID().toString(),
    )
