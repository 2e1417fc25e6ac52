/*
 * Subscribes a chat event handler over the given state to chat.receipt events on the client's
 * scope.
 */
package app.support

import app.call.EventDecoder
import app.events.ClientContext
import app.events.EventSubscription

suspend fun receiptSync(client: ClientContext, state: ChatState) {
    client.scope.subscribe(EventSubscription(EventDecoder(ChatEventHandler(state, 4), client, 11), 0, "chat.receipt"))
}
