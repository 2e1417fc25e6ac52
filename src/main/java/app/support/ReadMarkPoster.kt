/*
 * Posts a read mark carrying the given message's seq for the view model's conversation.
 */
package app.support

import com.valvofen.core.api.Message
import com.valvofen.core.api.ReadMark
import app.host.ui.callApi

suspend fun postReadMark(viewModel: ChatViewModel, message: Message) =
    callApi {
        it.postConversationsByConversationIdRead(
            ReadMark(message.seq),
            viewModel.conversationId
        )
    }
