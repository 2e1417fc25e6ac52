/*
 * Posts a support-ticket reply, sending the trimmed text from a state holder to the ticket's
 * messages endpoint.
 */
package app.support

import com.valvofen.core.api.Api
import com.valvofen.core.api.TicketReply
import androidx.compose.runtime.MutableState

internal suspend fun postTicketReply(api: Api, ticketId: String, replyText: MutableState<String?>): Any {
    // replyText must hold a non-null value here, because the cast to String throws on null before
    // any request is made.
    return api.postTicketsByTicketIdMessages(TicketReply((replyText.value as String).trim()), ticketId)
}
