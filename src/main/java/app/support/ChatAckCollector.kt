package app.support

import app.call.EventDecoder

class ChatAckCollector(
    private val app: ClientContext,
    private val chatState: ChatState,
) {
    // Suspends for as long as the event stream is collected.
    suspend fun run() {
        // Routes chat.ack events to ChatEventHandler with handler kind 1.
        app.events.collect(
            EventSubscription(
                EventDecoder(ChatEventHandler(chatState, 1), app, 8),
                0,
                event = "chat.ack",
            )
        )
    }
}
