/*
 * Feeds realtime presence events into the chat view model: it subscribes to the client's event
 * stream and decodes each matching event through a PresenceEventHandler bound to that view model.
 */
package app.support

import app.call.EventDecoder
import kotlinx.coroutines.CoroutineScope
import realtime.ClientContext
import realtime.EventSubscription

class PresenceUpdater(
    private val scope: ClientContext,
    private val presenceState: ChatViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Only "presence.update" events are handed on to the view model.
        scope.events.collect(
            EventSubscription(
                EventDecoder(PresenceEventHandler(presenceState, 5), scope, 12),
                0,
                "presence.update"
            )
        )
    }
}
