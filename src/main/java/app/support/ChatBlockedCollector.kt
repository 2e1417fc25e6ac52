package app.support

import app.call.EventDecoder

class ChatBlockedCollector(
    private val app: ClientContext,
    private val chatState: ChatState,
) {
    // Suspends for as long as the event stream is collected.
    suspend fun run() {
        // Routes chat.blocked events to ChatEventHandler with handler kind 2 on this chat state.
        app.events.collect(
            EventSubscription(
                EventDecoder(ChatEventHandler(chatState, 2), app, 9),
                0,
                event = "chat.blocked",
            )
        )
    }
}
