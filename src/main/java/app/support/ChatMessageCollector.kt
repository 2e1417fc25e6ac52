package app.support

import app.call.EventDecoder

class ChatMessageCollector(
    private val app: ClientContext,
    private val chatState: ChatState,
) {
    // Suspends for as long as the event stream is collected.
    suspend fun run() {
        // Each chat.message event is decoded and passed to ChatEventHandler with handler kind 0.
        app.events.collect(
            EventSubscription(
                EventDecoder(ChatEventHandler(chatState, 0), app, 7),
                0,
                event = "chat.message",
            )
        )
    }
}
