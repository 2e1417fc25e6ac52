/*
 * Requests host data, using the conversation peer's id as the host id.
 */
package app.call.ui

import com.valvofen.core.api.Api
import com.valvofen.core.api.Conversation

class HostProfileFetcher(private val conversation: Conversation) {
    suspend fun fetch(api: Api): Any = api.getHostsByHostId(conversation.peer.id)
}
