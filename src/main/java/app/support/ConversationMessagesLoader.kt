/*
 * Fetches a conversation's messages with no cursor and 40 as the last argument.
 */
package app.support

import app.host.ui.callApi

suspend fun loadConversationMessages(viewModel: ChatViewModel) =
    callApi {
        it.getConversationsByConversationIdMessages(
            viewModel.conversationId,
            null,
            40
        )
    }
