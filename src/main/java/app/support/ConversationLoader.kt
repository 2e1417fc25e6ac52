/*
 * Loads a conversation and its first message page into a ChatViewModel as a coroutine block. It
 * publishes the conversation and peer status, tracks the peer's calls for USER senders, then sorts
 * and converts the messages and replaces the list. An ApiException becomes the error; loading is
 * cleared either way.
 */
package app.support

import app.upload.ApiException
import app.session.CallRegistry
import app.session.ChatRole
import app.util.peerKey
import app.session.track
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ConversationLoader(private val viewModel: ChatViewModel) : suspend (CoroutineScope) -> Unit {
    /** The decompiled launch site's form; the continuation argument is unused. */
    constructor(viewModel: ChatViewModel, completion: Continuation<*>?) : this(viewModel)

    /** As the block of a launch, in the view model's scope. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        try {
            val conversation = loadConversation(viewModel)
            viewModel.conversationState.value = conversation
            viewModel.selectedMessage.value = conversation.peerStatus
            if (viewModel.senderRole == ChatRole.USER) {
                CallRegistry.requireCalls().track(peerKey(conversation.peer.id))
            }
            val messages = loadConversationMessages(viewModel)
            // Sorted with MessageComparator(0), while syncMessages uses MessageComparator(1).
            viewModel.setMessages(
                ArrayList(messages.items.sortedWith(MessageComparator(0)).map(viewModel::toChatItem))
            )
            viewModel.showHeader.value = messages.hasMore
            // Runs only after the messages are set; any earlier failure skips it.
            viewModel.markLastAsRead()
        } catch (e: ApiException) {
            // Only ApiException is caught; other exceptions propagate once finally has cleared
            // loading.
            viewModel.errorMessage.value = e
        } finally {
            viewModel.loading.value = false
        }
    }
}
