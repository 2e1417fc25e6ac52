/*
 * Fetches the conversation's messages at a cursor, passing the cursor message's seq and 40.
 */
package app.support

import com.valvofen.core.api.Message
import app.host.ui.callApi

suspend fun loadMessagesSince(viewModel: ChatViewModel, cursor: Message) =
    callApi {
        it.getConversationsByConversationIdMessages(
            viewModel.conversationId,
            cursor.seq,
            40
        )
    }
