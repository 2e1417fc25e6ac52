package calling

import app.call.ui.CreateConversation
import com.valvofen.core.api.Api
import com.valvofen.core.api.Conversation
import kotlin.coroutines.Continuation

/**
 * Opens the conversation with a host (POST v1/conversations): the existing one, or a new one.
 * A request object for the API-call helper, as a host card, reel or profile hands it over before
 * the chat opens; the continuation argument of the decompiled constructor is unused.
 */
class CreateConversationTask(private val hostId: String, completion: Continuation<*>?) : suspend (Api) -> Conversation {
    override suspend fun invoke(api: Api): Conversation = CreateConversation(api, hostId)
}
