package app.support

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ActionHandler
import app.core.SessionManager
import app.upload.ApiException
import com.valvofen.core.api.Conversation
import com.valvofen.core.api.Message
import com.valvofen.core.api.MessageReceipt
import com.valvofen.core.api.MessageSend
import com.valvofen.core.api.Wallet
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * Sends are shown at once and later matched to acks or errors through ChatItem.key.
 */
class ChatViewModel(private val conversationId: String) : ViewModel() {
    private val senderRole = ActionHandler.USER
    val conversationState: MutableState<Conversation?> = mutableStateOf(null)
    val messagesState: MutableState<List<ChatItem>> = mutableStateOf(emptyList())
    val canSend: MutableState<Boolean> = mutableStateOf(true)
    val errorMessage: MutableState<String?> = mutableStateOf(null)
    val loading: MutableState<Boolean> = mutableStateOf(false)
    val showBanner: MutableState<Boolean> = mutableStateOf(false)
    val selectedMessage: MutableState<ChatItem?> = mutableStateOf(null)
    val wallet: MutableState<Wallet?> = mutableStateOf(null)
    val insufficientBalance: MutableState<Boolean> = mutableStateOf(false)
    private var lastUpdateTime: Long = 0
    private var pollingJob: Job? = null

    init {
        canSend.value = true
        errorMessage.value = null
        viewModelScope.launch { loadMessages() }
        SessionManager.requireRealtime().let { client ->
            viewModelScope.launch { client.observeMessages().collect { (convId, msg) -> if (convId == conversationId) addMessage(msg) } }
            // Acks and blocks are matched by clientTempId, the key sendItem gave the local item.
            viewModelScope.launch { client.observeAcks().collect { ack -> applyMessageResult(ack.clientTempId, ack.message) } }
            viewModelScope.launch { client.observeBlocked().collect { b -> markBlocked(b.clientTempId, b.reason) } }
            // The five-second delay holds this collector, so typing events arriving meanwhile wait
            // until it ends.
            viewModelScope.launch { client.observeTyping().collect { t -> if (t.conversationId == conversationId) { loading.value = t.isTyping; if (t.isTyping) { delay(5000); loading.value = false } } } }
            // Status only moves forward: sent to delivered, and sent or delivered to read.
            viewModelScope.launch { client.observeReceipts().collect { r -> val updated = getMessages().map { item -> val m = item.message; if (m == null || item.key !in r.messageIds) item else when (r.type) { "delivered" -> if (m.deliveryStatus == "sent") item.copy(message = m.copy(deliveryStatus = "delivered")) else item; "read" -> if (m.deliveryStatus == "sent" || m.deliveryStatus == "delivered") item.copy(message = m.copy(deliveryStatus = "read")) else item; else -> item } }; messagesState.value = updated; markLastAsRead() } }
            viewModelScope.launch { client.observePresence().collect { p -> conversationState.value = conversationState.value?.let { if (p.userId == it.peer.userId) it.copy(peer = it.peer.copy(onlineStatus = p.state, lastSeen = p.lastSeen ?: it.peer.lastSeen)) else it } } }
            // Runs every 30 seconds until viewModelScope is cancelled.
            viewModelScope.launch { while (true) { delay(30_000); client.heartbeat() } }
        }
    }
    private fun getMessages() = messagesState.value
    private fun setMessages(m: List<ChatItem>) { messagesState.value = m }
    fun markLastAsRead() {
        // Only the newest message from the other side is marked read; failures are ignored.
        getMessages().lastOrNull { it.message != null && !it.mine }?.message?.let { msg -> viewModelScope.launch { runCatching { callApi { it.messagesByMessageIdReadPost(MessageReceipt(ActionHandler.USER.device), msg.messageId) } } } }
    }
    fun addMessage(msg: Message) {
        val list = getMessages()
        if (list.any { it.message?.messageId == msg.messageId }) return
        val newList = list.plus(toChatItem(msg))
        setMessages(newList)
        // A message from the other side hides the banner and marks it read.
        if (msg.senderType != senderRole.senderType) {
            showBanner.value = false
            markLastAsRead()
        }
    }
    private suspend fun loadMessages() {
        // On failure the list stays as it was and no error is set.
        val msgs = runCatching { callApi { it.getConversationsByConversationIdMessages(null, conversationId) } }.getOrNull() ?: return
        // Oldest first, so appending keeps the list in time order.
        msgs.items.sortedBy { it.createdAt }.forEach { m -> addMessage(m) }
    }
    /**
     * The item appears before the request; its key goes to the server as the temp id.
     */
    fun sendItem(item: ChatItem) {
        val list = getMessages()
        val newList = list.plus(item)
        setMessages(newList)
        viewModelScope.launch {
            try {
                val body = if (item.sticker != null) MessageSend(item.key, kind = "STICKER", sticker = item.sticker.id) else MessageSend(item.key, text = item.text, kind = "TEXT")
                val result = callApi { it.postConversationsByConversationIdMessages(body, conversationId) }
                applyMessageResult(item.key, result.message)
                result.wallet?.let { wallet.value = it }
            } catch (e: ApiException) {
                when (e.errorCode) {
                    "MESSAGE_BLOCKED" -> markBlocked(item.key, e.details?.get("reason")?.let { it as? JsonPrimitive }?.takeIf { it !== JsonNull }?.content ?: e.errorMessage)
                    "INSUFFICIENT_BALANCE" -> {
                        // Unlike other errors, a balance failure removes the item instead of
                        // marking it failed.
                        setMessages(getMessages().filter { it.key != item.key })
                        insufficientBalance.value = true
                    }
                    else -> {
                        setMessages(getMessages().map { if (it.key == item.key) it.copy(pending = false, failed = true, blockedReason = e.errorMessage) else it })
                    }
                }
            }
        }
    }
    private fun applyMessageResult(key: String, msg: Message) {
        val list = getMessages()
        val existing = list.any { it.key == key }
        // Either the HTTP reply or the realtime ack can come first; the second one just replaces
        // the message again.
        if (existing) {
            setMessages(list.map { if (it.key == key) it.copy(message = msg, pending = false, failed = false) else it })
            conversationState.value = conversationState.value?.copy(chatAvailable = false)
            return
        }
        // An ack with no local key, such as a send from elsewhere, is appended unless already
        // listed.
        if (getMessages().any { it.message?.messageId == msg.messageId }) return
        setMessages(getMessages().plus(toChatItem(msg)))
    }
    private fun markBlocked(key: String, reason: String) {
        // Blocked items stay in the list, and their failed flag is left as it was.
        setMessages(getMessages().map { if (it.key == key) it.copy(pending = false, blockedReason = reason) else it })
    }
    private fun toChatItem(msg: Message) = ChatItem(key = msg.messageId, message = msg, text = msg.body, sticker = msg.sticker, mine = msg.senderType == senderRole.senderType, pending = false)
}
