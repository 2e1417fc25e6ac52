/*
 * Routes realtime chat events into ChatViewModel state, with one collector per event kind. Each
 * event is matched to the open conversation, or to its peer, before anything changes. New messages
 * are appended. Acks and blocks are resolved by client message id. Typing shows a banner and
 * restarts its hide timer. Receipts advance own message statuses. Presence updates write the
 * peer's status.
 */
package app.support

import androidx.lifecycle.viewModelScope
import com.valvofen.core.rt.ChatAck
import com.valvofen.core.rt.ChatBlocked
import com.valvofen.core.rt.ChatMessageEvent
import com.valvofen.core.rt.ChatReceipt
import com.valvofen.core.rt.ChatTyping
import com.valvofen.core.rt.PresenceUpdate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * kind fixes which event type this collector casts each value to, so a value of any other type
 * throws ClassCastException; every kind above 3 is treated as a presence update.
 */
internal class ChatEventHandler(private val viewModel: ChatViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                val event = value as ChatMessageEvent
                // Events for other conversations are ignored, so one shared stream can feed
                // several chat screens.
                if (event.conversationId == viewModel.conversationId) {
                    viewModel.addMessage(event.message)
                }
            }
            1 -> {
                val ack = value as ChatAck
                // The acked message is matched by the id the client sent; the wallet is
                // overwritten only when the ack carries one, so a null wallet keeps the current
                // balance.
                ChatViewModel.applyMessageResult(viewModel, ack.clientMessageId, ack.message)
                val wallet = ack.wallet
                if (wallet != null) {
                    viewModel.wallet.value = wallet
                }
            }
            2 -> {
                val blocked = value as ChatBlocked
                ChatViewModel.markBlocked(
                    viewModel,
                    blocked.clientMessageId,
                    blocked.reason
                )
            }
            3 -> {
                if ((value as ChatTyping).conversationId == viewModel.conversationId) {
                    viewModel.showBanner.value = true
                    // Cancelling the previous job leaves only the latest typing event's timer
                    // running, so an earlier timer cannot hide the banner while the peer is still
                    // typing.
                    val job = viewModel.pollingJob
                    if (job != null) {
                        job.cancel(null)
                    }

                    // Restart the timer that hides the typing banner again.
                    viewModel.pollingJob = viewModel.viewModelScope.launch(block = HideBannerAfterDelay(viewModel, null))
                }
            }
            4 -> {
                val receipt = value as ChatReceipt
                if (receipt.conversationId == viewModel.conversationId) {
                    // A missing sequence counts as 0, so only messages with seq <= 0 can change
                    // from that field.
                    val readSeq = receipt.readSeq ?: 0L
                    val deliveredSeq = receipt.deliveredSeq ?: 0L
                    // Own messages up to readSeq become READ, SENT ones up to deliveredSeq become DELIVERED.
                    val updated = viewModel.messages.map { item ->
                        var current = item
                        val message = current.message
                        if (message != null) {
                            val status = message.status
                            val seq = message.seq
                            if (current.mine) {
                                // READ is checked first, so a message within readSeq never drops
                                // to DELIVERED. With readSeq 5 and deliveredSeq 8, a SENT seq 4
                                // becomes READ, a SENT seq 7 becomes DELIVERED, a READ seq 7 and
                                // any seq 9 stay as they are, and other users' messages are never
                                // touched.
                                if (seq <= readSeq && status != "READ") {
                                    current = current.copy(message = message.copy(status = "READ"))
                                } else if (seq <= deliveredSeq && status == "SENT") {
                                    current = current.copy(message = message.copy(status = "DELIVERED"))
                                }
                            }
                        }
                        current
                    }

                    // The list is replaced as a whole rather than changed in place.
                    viewModel.messages = updated
                }
            }
            else -> {
                // The update is kept only when its hostId equals the current peer's id; with no
                // peer loaded, peerId is null and only a null hostId would match.
                val update = value as PresenceUpdate
                val peer = viewModel.conversationState.value?.peer
                val peerId = peer?.id
                if (update.hostId == peerId) {
                    viewModel.selectedMessage.value = update.status
                }
            }
        }
    }
}
