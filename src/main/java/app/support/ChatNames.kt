package app.support

import com.valvofen.core.api.Message
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The chat's pieces under the other names its callers use: the view model, the presence branch of
// the event handler, the message order, the item's fields, and the class forms of suspend
// functions that decompiled callers construct and launch.

/** The chat view model under the name the collectors and list pieces take it by. */
typealias ChatState = ChatViewModel

/** The presence.update branch (kind 5) of [ChatEventHandler]. */
internal typealias PresenceEventHandler = ChatEventHandler

/**
 * Orders messages oldest first by seq, whatever the mode (0 for the first page, 1 for an earlier
 * one): [MessageTimeComparator] under the name the loaders take it by.
 */
@Suppress("UNCHECKED_CAST")
fun MessageComparator(mode: Int): Comparator<Message> = MessageTimeComparator(mode) as Comparator<Message>

/** A local item from the composer; it stays pending until the server's answer or ack. */
fun ChatItem(key: String, text: String?, mine: Boolean): ChatItem =
    ChatItem(key, null, text, null, mine, pending = true)

/** The item's key: the client message id of a local send. */
val ChatItem.clientId: String get() = key
val ChatItem.isMine: Boolean get() = mine
val ChatItem.canRetry: Boolean get() = failed
val ChatItem.blockReason: String? get() = blockedReason
val ChatItem.isSending: Boolean get() = pending

/**
 * [hideBannerAfterDelay] as the class the typing branch of [ChatEventHandler] launches; the
 * continuation argument of the decompiled constructor is unused.
 */
class HideBannerAfterDelay(private val viewModel: ChatViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.hideBannerAfterDelay()
}

/** [syncMessages] (load the page before [cursor]) as the class "Load earlier" launches. */
class MessageSyncer(private val viewModel: ChatViewModel, completion: Continuation<*>?, private val cursor: Message) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = syncMessages(viewModel, cursor)
}

/** [reportMessage] as the class the report sheet launches; [onReported] runs either way. */
class ReportMessageAction(private val onReported: () -> Any?, private val reason: String, private val messageId: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = reportMessage(messageId, reason) { onReported() }
}

/** GET v1/conversations/{id} for the chat's conversation, through the API-call helper. */
suspend fun loadConversation(viewModel: ChatViewModel) = callApi { loadConversations(viewModel, it) }
