/*
 * Subscribes to chat.typing events on the client's event collector. Each event is routed through
 * an EventDecoder to a ChatEventHandler that is bound to this chat state.
 */
package app.support

import app.call.ClientContext
import app.call.EventSubscription
import app.call.EventDecoder
import kotlinx.coroutines.CoroutineScope

class TypingIndicatorCoroutine(
    val client: ClientContext,
    val chatState: ChatState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val client = this.client
        val events = client.collector
        val handler = ChatEventHandler(chatState, 3)
        val decoder = EventDecoder(handler, client, 10)
        events.collect(EventSubscription(decoder, 0, "chat.typing"))
    }
}
