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
import com.valvofen.core.api.Sticker
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * Sends are shown at once and later matched to acks or errors through ChatItem.key.
 */
class ChatViewModel(val conversationId: String) : ViewModel() {
    val senderRole = ActionHandler.USER
    val conversationState: MutableState<Conversation?> = mutableStateOf(null)
    val messagesState: MutableState<List<ChatItem>> = mutableStateOf(emptyList())
    @JvmField val canSend: MutableState<Boolean> = mutableStateOf(true)
    @JvmField val errorMessage: MutableState<ApiException?> = mutableStateOf(null)
    @JvmField val loading: MutableState<Boolean> = canSend
    val showBanner: MutableState<Boolean> = mutableStateOf(false)
    val selectedMessage: MutableState<String?> = mutableStateOf(null)
    val wallet: MutableState<Wallet?> = mutableStateOf(null)
    val insufficientBalance: MutableState<Boolean> = mutableStateOf(false)
    private var lastUpdateTime: Long = 0
    var pollingJob: Job? = null

    init {
        canSend.value = true
        errorMessage.value = null
        viewModelScope.launch(block = ConversationLoader(this))
        SessionManager.requireRealtime().let { client ->
            viewModelScope.launch { client.observeMessages().collect { (convId, msg) -> if (convId == conversationId) addMessage(msg) } }
            // Acks and blocks are matched by clientTempId, the key sendItem gave the local item.
            viewModelScope.launch { client.observeAcks().collect { ack -> applyMessageResult(ack.clientMessageId, ack.message) } }
            viewModelScope.launch { client.observeBlocked().collect { b -> markBlocked(b.clientMessageId, b.reason) } }
            // The five-second delay holds this collector, so typing events arriving meanwhile wait
            // until it ends.
            viewModelScope.launch { client.observeTyping().collect { t -> if (t.conversationId == conversationId) { showBanner.value = true; delay(5000); showBanner.value = false } } }
            // Status only moves forward: sent to delivered, and sent or delivered to read.
            viewModelScope.launch { client.observeReceipts().collect { r -> ChatEventHandler(this@ChatViewModel, 4).emit(r); markLastAsRead() } }
            viewModelScope.launch { client.observePresence().collect { p -> if (p.hostId == conversationState.value?.peer?.id) selectedMessage.value = p.status } }
            // Runs every 30 seconds until viewModelScope is cancelled.
            viewModelScope.launch { while (true) { delay(30_000); client.heartbeat() } }
            // While the socket is down nothing arrives live, so the newest messages are fetched
            // every 10 seconds instead (HeartbeatLoop).
            viewModelScope.launch(block = HeartbeatLoop(client, this@ChatViewModel))
        }
        // The balance line follows the app's wallet, which wallet.updated keeps live; send
        // results and acks also write it.
        viewModelScope.launch {
            SessionManager.container().wallet.balance.collect { w -> if (w != null) wallet.value = w }
        }
    }
    fun getMessages() = messagesState.value
    fun setMessages(m: List<ChatItem>) { messagesState.value = m }
    fun markLastAsRead() {
        // Only the newest message from the other side is marked read; failures are ignored.
        getMessages().lastOrNull { it.message != null && !it.mine }?.message?.let { msg -> viewModelScope.launch { runCatching { callApi { it.postConversationsByConversationIdRead(MessageReceipt(msg.seq), conversationId) } } } }
    }
    fun addMessage(msg: Message) {
        val list = getMessages()
        if (list.any { it.message?.id == msg.id }) return
        val newList = list.plus(toChatItem(msg))
        setMessages(newList)
        // A message from the other side hides the banner and marks it read.
        if (msg.senderType != senderRole.senderType) {
            showBanner.value = false
            markLastAsRead()
        }
    }
    suspend fun loadMessages() {
        // On failure the list stays as it was and no error is set.
        val msgs = runCatching { callApi { it.getConversationsByConversationIdMessages(conversationId, null, 40L) } }.getOrNull() ?: return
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
                val body = if (item.sticker != null) MessageSend(item.key, "STICKER", stickerId = item.sticker.id) else MessageSend(item.key, "TEXT", item.text)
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
            conversationState.value = conversationState.value?.copy(nextMessageFree = false)
            return
        }
        // An ack with no local key, such as a send from elsewhere, is appended unless already
        // listed.
        if (getMessages().any { it.message?.id == msg.id }) return
        setMessages(getMessages().plus(toChatItem(msg)))
    }
    private fun markBlocked(key: String, reason: String) {
        // Blocked items stay in the list, and their failed flag is left as it was.
        setMessages(getMessages().map { if (it.key == key) it.copy(pending = false, blockedReason = reason) else it })
    }
    fun toChatItem(msg: Message) = ChatItem(key = msg.id, message = msg, text = msg.body, sticker = msg.sticker, mine = msg.senderType == senderRole.senderType, pending = false)

    // The same state under the names the chat screen and the decompiled chat pieces read it by.

    /** The conversation, once loaded (header, price line, "accepting chats"). */
    val conversation: MutableState<Conversation?> get() = conversationState
    val error: MutableState<ApiException?> get() = errorMessage
    val isLoading: MutableState<Boolean> get() = loading
    val needsTopUp: MutableState<Boolean> get() = insufficientBalance

    /** The peer's presence ("ONLINE", "BUSY"…): the conversation's, then presence.update's. */
    val peerStatus: MutableState<String?> get() = selectedMessage

    /** Set while the peer is typing: the header's "typing…" and the list's typing footer. */
    val isPeerTyping: MutableState<Boolean> get() = showBanner
    val showFooter: MutableState<Boolean> get() = showBanner

    /** Whether messages older than the first one shown exist: the "Load earlier" header. */
    @JvmField val showHeader: MutableState<Boolean> = mutableStateOf(false)

    /** The list as a property, for the receipt handler that maps it and writes it back. */
    var messages: List<ChatItem>
        @JvmName("messageList") get() = messagesState.value
        @JvmName("replaceMessages") set(value) { messagesState.value = value }
    val items: List<ChatItem> get() = messagesState.value
    fun items(): List<ChatItem> = messagesState.value
    fun messages(): List<ChatItem> = messagesState.value
    fun currentMessages(): List<ChatItem> = messagesState.value
    fun currentItems(): List<ChatItem> = messagesState.value
    fun setItems(items: List<ChatItem>) = setMessages(items)

    /** Loads the conversation and its newest messages again (the error screen's retry). */
    fun reload() {
        ViewModelAction(this, 0).invoke()
    }

    /** Loads the page before the oldest message shown, if there is one. */
    fun loadEarlier() {
        ViewModelAction(this, 1).invoke()
    }

    /** Sends a text from the composer; each send gets a fresh id, matched later to its ack. */
    fun send(text: String) {
        val body = text.trim()
        if (body.isEmpty()) return
        sendItem(ChatItem(UUID.randomUUID().toString(), text = body, mine = true))
    }

    /** Sends a sticker from the picker, as the picker's own send action does. */
    fun sendSticker(sticker: Sticker) {
        sendItem(ChatItem(UUID.randomUUID().toString(), null, null, sticker, true, pending = true))
    }

    /**
     * Retries a failed item: it leaves the list and a copy goes out under a new id, so a late
     * answer for the old id matches nothing (the retry branch of ChatActionHandler).
     */
    fun retry(item: ChatItem) {
        setItems(currentItems().filter { it.key != item.key })
        sendItem(item.copy(key = UUID.randomUUID().toString(), pending = true, failed = false, blockedReason = null))
    }

    /** A tap on a bubble's retry link. */
    fun onItemClick(item: ChatItem) = retry(item)

    private var lastTypingSent = 0L

    /**
     * Tells the server the user is typing, at most every 3 seconds however fast the keys come;
     * the host's app shows it for a few seconds. A failure is not worth telling the user about.
     */
    fun notifyTyping() {
        val now = System.currentTimeMillis()
        if (now - lastTypingSent < 3_000) return
        lastTypingSent = now
        viewModelScope.launch { runCatching { callApi { it.postConversationsByConversationIdTyping(conversationId) } } }
    }

    /** The members the decompiled handlers call static-style, with the view model first. */
    companion object {
        @JvmStatic fun applyMessageResult(viewModel: ChatViewModel, key: String, msg: Message) = viewModel.applyMessageResult(key, msg)
        @JvmStatic fun markBlocked(viewModel: ChatViewModel, key: String, reason: String) = viewModel.markBlocked(key, reason)
        @JvmStatic suspend fun loadMessages(viewModel: ChatViewModel) = viewModel.loadMessages()
    }
}
