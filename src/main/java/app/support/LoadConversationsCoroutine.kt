/*
 * Fetches the conversations for the view model's conversationId from the API.
 */
package app.support

import com.valvofen.core.api.Api

internal suspend fun loadConversations(request: ChatViewModel, api: Api) = api.getConversationsByConversationId(request.conversationId)
