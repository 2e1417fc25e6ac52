/*
 * Backend stand-in: chat on the in-memory server. Conversations between a user and a host, their
 * messages (seq, statuses, per-message price charged to the wallet, first message free), stickers,
 * read marks, typing, message reports, and the chat events the realtime server
 * pushes. It is not the real server, which can't be had.
 */
package backend

import com.valvofen.core.api.Conversation
import com.valvofen.core.api.ConversationCreate
import com.valvofen.core.api.ConversationList
import com.valvofen.core.api.Message
import com.valvofen.core.api.MessageList
import com.valvofen.core.api.MessageSend
import com.valvofen.core.api.MessageSendResult
import com.valvofen.core.api.PageInfo
import com.valvofen.core.api.ReadMark
import com.valvofen.core.api.Report
import com.valvofen.core.api.ReportCreate
import com.valvofen.core.api.ReportInline
import com.valvofen.core.api.Sticker
import com.valvofen.core.api.StickerList
import com.valvofen.core.rt.ChatAck
import com.valvofen.core.rt.ChatBlocked
import com.valvofen.core.rt.ChatMessageEvent
import com.valvofen.core.rt.ChatReceipt
import com.valvofen.core.rt.ChatTyping
import com.valvofen.core.rt.PresenceUpdate
import java.time.Instant
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * One user's conversation with one host. Messages are kept in seq order; the read and delivery
 * marks are seqs: what the user has read of the host's messages, and how far the host's phone
 * has received and read the user's.
 */
class ConversationRecord(val id: String, val user: Account, val host: Host, val createdAt: Instant) {
    val messages = mutableListOf<Message>()
    var updatedAt: Instant = createdAt
    var userReadSeq = 0L
    var hostDeliveredSeq = 0L
    var hostReadSeq = 0L
    /** How many typing pings the user's app sent, for tests. */
    var userTypingPings = 0

    val nextSeq: Long get() = (messages.lastOrNull()?.seq ?: 0) + 1

    /** The first message a user sends in a conversation costs nothing. */
    val nextMessageFree: Boolean get() = messages.none { it.senderType == "user" && it.type != "SYSTEM" }
}

/** A report of a message, a host or a call, as the server files it. */
class ReportRecord(val report: Report, val reporter: Account, val targetId: String, val description: String?)

/**
 * The chat part of the server's state, one per [BackendStandIn]. Hosts charge their card's chat
 * rate ([Host.chatPerMessage]) per message; a host taken off chat refuses new messages.
 */
class ChatState {
    val conversations = LinkedHashMap<String, ConversationRecord>()
    /** (account id, client_message_id) to the message it made, so a retried send is not charged twice. */
    val sends = HashMap<Pair<String, String>, Message>()
    val chatOff = HashSet<String>()
    val stickers = mutableListOf(
        Sticker("st_wave", "basic", "sticker-media/st_wave"),
        Sticker("st_heart", "basic", "sticker-media/st_heart"),
        Sticker("st_laugh", "basic", "sticker-media/st_laugh"),
    )
    val reports = mutableListOf<ReportRecord>()
}

/** A sticker as the API hands it out: its image at an absolute URL under this server's base. */
private fun BackendStandIn.served(sticker: Sticker) = sticker.copy(imageUrl = baseUrl + sticker.imageUrl)

/** Words that mean moving the chat to another app, which the server's filter refuses. */
private val OTHER_APPS = listOf("whatsapp", "telegram", "instagram", "snapchat")

/** Why the filter refuses [text], or null if it may go: phone numbers and other apps. */
private fun filterReason(text: String): String? = when {
    text.filter(Char::isDigit).length >= 10 -> "phone number"
    OTHER_APPS.any { text.contains(it, ignoreCase = true) } -> "other apps"
    else -> null
}

// One rate, so the host's card ("Chat: N coins/message") and the chat's charge agree.
internal fun BackendStandIn.priceOf(host: Host) = host.chatPerMessage

/** The conversation as its user sees it. */
internal fun BackendStandIn.conversationView(c: ConversationRecord) = Conversation(
    id = c.id,
    peer = hostParty(c.host).asPeer(),
    // The app compares the status with "ONLINE"; hosts keep theirs in lower case.
    peerStatus = c.host.status.uppercase(),
    lastMessage = c.messages.lastOrNull(),
    unread = c.messages.count { it.senderType == "host" && it.seq > c.userReadSeq }.toLong(),
    pricePerMessage = priceOf(c.host),
    nextMessageFree = c.nextMessageFree,
    chatAvailable = c.host.id !in chat.chatOff,
    updatedAt = c.updatedAt.toString(),
)

/** The conversation with this id that [account] takes part in; 404 for anyone else. */
private fun BackendStandIn.conversationOf(account: Account, id: String): ConversationRecord =
    chat.conversations[id]?.takeIf { it.user == account }
        ?: throw ApiError(404, "CONVERSATION_NOT_FOUND", "No such conversation.")

private fun ConversationRecord.add(m: Message) {
    messages += m
    updatedAt = Instant.now()
}

/** A message's status as the user who sent it sees it, from the host's marks. */
private fun ConversationRecord.withMarks(m: Message): Message {
    if (m.senderType != "user") return m
    val status = when {
        m.seq <= hostReadSeq -> "READ"
        m.seq <= hostDeliveredSeq -> "DELIVERED"
        else -> "SENT"
    }
    return if (status == m.status) m else Message.withStatus(m, status)
}

private fun ConversationRecord.refreshStatuses() {
    for (i in messages.indices) messages[i] = withMarks(messages[i])
}

internal fun BackendStandIn.chatEndpoints(r: Router) {
    // Opening a chat with a host: the existing conversation, or a new one.
    r.post("v1/conversations") { req ->
        val body = req.body<ConversationCreate>()
        val host = hosts[body.hostId] ?: throw ApiError(404, "HOST_NOT_FOUND", "No such host.")
        val account = req.account
        val c = chat.conversations.values.firstOrNull { it.user == account && it.host == host }
            ?: ConversationRecord(randomId("cv_"), account, host, Instant.now()).also { chat.conversations[it.id] = it }
        Reply.json(conversationView(c))
    }

    // Most recently active first; the cursor is the index of the next item. filter "unread"
    // keeps those with unread messages, q matches the host's name.
    r.get("v1/conversations") { req ->
        val account = req.account
        val q = req.query["q"]?.takeIf { it.isNotBlank() }
        val all = chat.conversations.values.filter { it.user == account }
            .sortedByDescending { it.updatedAt }
            .map { conversationView(it) }
            .filter { req.query["filter"] != "unread" || it.unread > 0 }
            .filter { q == null || it.peer.displayName.contains(q, ignoreCase = true) }
        val from = req.query["cursor"]?.toIntOrNull()?.coerceIn(0, all.size) ?: 0
        val limit = req.query["limit"]?.toIntOrNull()?.coerceIn(1, 100) ?: 20
        val page = all.drop(from).take(limit)
        val next = from + page.size
        Reply.json(ConversationList(page, PageInfo(if (next < all.size) next.toString() else null, next < all.size)))
    }

    r.get("v1/conversations/{conversationId}") { req ->
        Reply.json(conversationView(conversationOf(req.account, req.params.getValue("conversationId"))))
    }

    // The newest [limit] messages before before_seq (all if absent), oldest first.
    r.get("v1/conversations/{conversationId}/messages") { req ->
        val c = conversationOf(req.account, req.params.getValue("conversationId"))
        val before = req.query["before_seq"]?.toLongOrNull() ?: Long.MAX_VALUE
        val limit = req.query["limit"]?.toIntOrNull()?.coerceIn(1, 100) ?: 40
        val older = c.messages.filter { it.seq < before }
        Reply.json(MessageList(older.takeLast(limit), older.size > limit))
    }

    r.post("v1/conversations/{conversationId}/messages") { req ->
        val body = req.body<MessageSend>()
        val account = req.account
        val c = conversationOf(account, req.params.getValue("conversationId"))
        chat.sends[account.id to body.clientMessageId]?.let { sent ->
            return@post Reply.json(MessageSendResult(c.withMarks(sent), walletOf(account).toDto()))
        }
        if (c.host.id in chat.chatOff) throw ApiError(409, "CHAT_UNAVAILABLE", "${c.host.displayName} isn't accepting chats right now.")
        if (hasBlocked(account, "host", c.host.id)) {
            throw ApiError(403, "BLOCKED", "You blocked ${c.host.displayName}.")
        }
        val sticker = when (body.type) {
            "TEXT" -> {
                val text = body.body?.trim().orEmpty()
                if (text.isEmpty()) throw invalid("body", "A message needs some text.")
                val max = (settings["chat.max_length"] as? JsonPrimitive)?.content?.toIntOrNull() ?: 500
                if (text.length > max) throw invalid("body", "Messages can be at most $max characters.")
                filterReason(text)?.let { reason ->
                    // The sender's other devices hear of it too; nothing is stored or charged.
                    emitTo(account.id, "chat.blocked", ChatBlocked(body.clientMessageId, reason))
                    throw ApiError(422, "MESSAGE_BLOCKED", "Message not sent: $reason.", buildJsonObject { put("reason", reason) })
                }
                null
            }
            "STICKER" -> chat.stickers.firstOrNull { it.id == body.stickerId }?.let { served(it) } ?: throw invalid("sticker_id", "No such sticker.")
            else -> throw invalid("type", "Type must be TEXT or STICKER.")
        }
        // Charged before anything is stored: 402 INSUFFICIENT_BALANCE leaves no message behind.
        val price = if (c.nextMessageFree) 0L else priceOf(c.host)
        val id = randomId("m_")
        val wallet = if (price > 0) {
            moveCoins(account, "CHAT_CHARGE", -price, 0, "Message to ${c.host.displayName}", "message", id)
        } else walletOf(account).toDto()
        val message = Message(
            id = id, conversationId = c.id, seq = c.nextSeq, senderType = "user", type = body.type,
            body = if (sticker == null) body.body?.trim() else null, sticker = sticker, imageUrl = null,
            status = "SENT", coinsCharged = price, refunded = false, createdAt = Instant.now().toString(),
        )
        c.add(message)
        chat.sends[account.id to body.clientMessageId] = message
        emitTo(account.id, "chat.ack", ChatAck(body.clientMessageId, message, wallet))
        Reply.json(MessageSendResult(message, wallet))
    }

    // The user has read the host's messages up to seq; the mark never moves back.
    r.post("v1/conversations/{conversationId}/read") { req ->
        val body = req.body<ReadMark>()
        val c = conversationOf(req.account, req.params.getValue("conversationId"))
        c.userReadSeq = maxOf(c.userReadSeq, minOf(body.seq, c.nextSeq - 1))
        Reply.empty()
    }

    // The host's app would show "typing…"; hosts have no app here, so it is only counted.
    r.post("v1/conversations/{conversationId}/typing") { req ->
        conversationOf(req.account, req.params.getValue("conversationId")).userTypingPings++
        Reply.empty()
    }

    r.post("v1/messages/{messageId}/report") { req ->
        val body = req.body<ReportInline>()
        val id = req.params.getValue("messageId")
        val account = req.account
        chat.conversations.values.filter { it.user == account }.flatMap { it.messages }.firstOrNull { it.id == id }
            ?: throw ApiError(404, "MESSAGE_NOT_FOUND", "No such message.")
        Reply.json(fileReport(account, "message", id, body.category, body.description))
    }

    r.get("v1/stickers") { Reply.json(StickerList(chat.stickers.map { served(it) })) }
    r.get("sticker-media/{stickerId}", Access.OPEN) { req ->
        Reply(200, placeholderPng(20 + chat.stickers.indexOfFirst { it.id == req.params.getValue("stickerId") }), "image/png")
    }
}

private fun BackendStandIn.fileReport(account: Account, type: String, targetId: String, category: String, description: String?): Report {
    if (category.isBlank()) throw invalid("category", "Pick what is wrong.")
    val report = Report(randomId("rp_"), type, category, "OPEN", null, Instant.now().toString())
    chat.reports += ReportRecord(report, account, targetId, description)
    return report
}

// The host's side of a chat, played by tests and the start command.

/** The user's conversation with the host, made if there is none yet (as POST v1/conversations does). */
fun BackendStandIn.conversationWith(userId: String, hostId: String): Conversation = synchronized(lock) {
    val user = accounts[userId] ?: error("no account $userId")
    val host = hosts[hostId] ?: error("no host $hostId")
    val c = chat.conversations.values.firstOrNull { it.user == user && it.host == host }
        ?: ConversationRecord(randomId("cv_"), user, host, Instant.now()).also { chat.conversations[it.id] = it }
    conversationView(c)
}

/**
 * The host sends a text (or a sticker) into the conversation; the user's app hears chat.message.
 * A user who blocked the host gets nothing (403 BLOCKED).
 */
fun BackendStandIn.hostSends(conversationId: String, text: String? = null, stickerId: String? = null): Message = synchronized(lock) {
    val c = chat.conversations[conversationId] ?: error("no conversation $conversationId")
    if (hasBlocked(c.user, "host", c.host.id)) throw ApiError(403, "BLOCKED", "The user blocked ${c.host.displayName}.")
    val sticker = stickerId?.let { id -> served(chat.stickers.first { it.id == id }) }
    val m = Message(
        id = randomId("m_"), conversationId = c.id, seq = c.nextSeq, senderType = "host",
        type = if (sticker != null) "STICKER" else "TEXT", body = text, sticker = sticker, imageUrl = null,
        status = "SENT", coinsCharged = 0, refunded = false, createdAt = Instant.now().toString(),
    )
    c.add(m)
    emitTo(c.user.id, "chat.message", ChatMessageEvent(c.id, m))
    m
}

/** The host is typing: the user's app hears chat.typing. */
fun BackendStandIn.hostTyping(conversationId: String): Unit = synchronized(lock) {
    val c = chat.conversations[conversationId] ?: error("no conversation $conversationId")
    emitTo(c.user.id, "chat.typing", ChatTyping(c.id))
}

/**
 * The host's phone received the user's messages up to [deliveredSeq] and the host read them up to
 * [readSeq] (null leaves a mark as it is); the user's app hears chat.receipt.
 */
fun BackendStandIn.hostReceipt(conversationId: String, deliveredSeq: Long? = null, readSeq: Long? = null): Unit = synchronized(lock) {
    val c = chat.conversations[conversationId] ?: error("no conversation $conversationId")
    deliveredSeq?.let { c.hostDeliveredSeq = maxOf(c.hostDeliveredSeq, it) }
    readSeq?.let { c.hostReadSeq = maxOf(c.hostReadSeq, it); c.hostDeliveredSeq = maxOf(c.hostDeliveredSeq, it) }
    c.refreshStatuses()
    emitTo(c.user.id, "chat.receipt", ChatReceipt(c.id, deliveredSeq ?: readSeq, readSeq))
}

/** The host goes online, busy or offline: users chatting with them hear presence.update. */
fun BackendStandIn.hostPresence(hostId: String, status: String): Unit = synchronized(lock) {
    val host = hosts[hostId] ?: error("no host $hostId")
    host.status = status.lowercase()
    chat.conversations.values.filter { it.host == host }.map { it.user }.distinct().forEach {
        emitTo(it.id, "presence.update", PresenceUpdate(host.id, status.uppercase()))
    }
}

/** The host's price per message, and whether they take chats at all. */
fun BackendStandIn.setChat(hostId: String, pricePerMessage: Long? = null, available: Boolean = true): Unit = synchronized(lock) {
    pricePerMessage?.let { hosts.getValue(hostId).chatPerMessage = it }
    if (available) chat.chatOff -= hostId else chat.chatOff += hostId
}

/** The conversation's messages as the server keeps them, statuses included. */
fun BackendStandIn.messages(conversationId: String): List<Message> = synchronized(lock) {
    chat.conversations[conversationId]?.messages?.toList().orEmpty()
}

/** How far the user has marked the host's messages read. */
fun BackendStandIn.userReadSeq(conversationId: String): Long = synchronized(lock) { chat.conversations[conversationId]?.userReadSeq ?: 0 }

fun BackendStandIn.userTypingPings(conversationId: String): Int = synchronized(lock) { chat.conversations[conversationId]?.userTypingPings ?: 0 }

/** The reports filed so far, of messages here and of anything else through v1/reports: (target type, target id, category). */
fun BackendStandIn.reports(): List<Triple<String, String, String>> = synchronized(lock) {
    chat.reports.map { Triple(it.report.targetType, it.targetId, it.report.category) } +
        support.reports.map { Triple(it.body.targetType, it.body.targetId, it.body.category) }
}
