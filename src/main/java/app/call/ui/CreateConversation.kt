/*
 * Starts a conversation with the given peer by posting its id.
 */
package app.call.ui

import com.valvofen.core.api.Api
import com.valvofen.core.api.ConversationCreate

internal suspend fun CreateConversation(api: Api, peerId: String) =
    api.postConversations(ConversationCreate(peerId))
