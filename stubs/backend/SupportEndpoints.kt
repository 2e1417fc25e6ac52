/*
 * Backend stand-in: the support side of the in-memory server (support tickets, FAQ, legal and
 * help pages, the notifications inbox, reports). It is not the real server, which can't be had.
 */
package backend

import com.valvofen.core.api.FaqItem
import com.valvofen.core.api.FaqList
import com.valvofen.core.api.Notification
import com.valvofen.core.api.NotificationList
import com.valvofen.core.api.NotificationRead
import com.valvofen.core.api.Page
import com.valvofen.core.api.PageInfo
import com.valvofen.core.api.Report
import com.valvofen.core.api.ReportCreate
import com.valvofen.core.api.ReportList
import com.valvofen.core.api.Ticket
import com.valvofen.core.api.TicketCreate
import com.valvofen.core.api.TicketList
import com.valvofen.core.api.TicketMessage
import com.valvofen.core.api.TicketReply
import java.time.Instant

/** A support ticket and its thread; [status] is OPEN, PENDING_USER (support waits for the user),
 *  RESOLVED or CLOSED, the values the app's status chip knows. */
class TicketRecord(
    val id: String,
    val number: String,
    val owner: Account,
    val category: String,
    val subject: String,
    val createdAt: Instant,
) {
    var status = "OPEN"
    var updatedAt: Instant = createdAt
    val messages = mutableListOf<TicketMessage>()

    /** With its thread, in the list too: the list's rows count the messages. */
    fun toDto() = Ticket(id, number, category, subject, status, messages.toList(), createdAt.toString(), updatedAt.toString())
}

/** One inbox entry of an account. */
class NotificationRecord(
    val id: String,
    val owner: Account,
    val type: String,
    val title: String,
    val body: String,
    val deepLink: String?,
    val createdAt: Instant,
) {
    var read = false

    fun toDto() = Notification(id, type, title, body, deepLink, read, createdAt.toString())
}

/** A report as filed; [status] starts OPEN, for the safety team. */
class FiledReport(val owner: Account, val body: ReportCreate, val dto: Report)

/**
 * The support part of the server's state, one per [BackendStandIn]. FAQ and pages start with the
 * entries the app links to, and tests may change them.
 */
class SupportState {
    val tickets = LinkedHashMap<String, TicketRecord>()
    var ticketCounter = 1000
    val notifications = mutableListOf<NotificationRecord>()
    val reports = mutableListOf<FiledReport>()

    /** Per app ("user" or "host"), in display order. */
    val faq: MutableMap<String, MutableList<FaqItem>> = mutableMapOf(
        "user" to mutableListOf(
            FaqItem("faq_coins", "How do coins work?", "<p>Buy coins once and spend them on chats, calls and gifts.</p>", "payments"),
            FaqItem("faq_refund", "A call dropped. Do I get my coins back?", "<p>Unused minutes of a dropped call are refunded automatically.</p>", "calls"),
            FaqItem("faq_block", "How do I block someone?", "<p>Open the chat menu and choose <b>Report or block</b>.</p>", "safety"),
        ),
        "host" to mutableListOf(
            FaqItem("faq_payout", "When are payouts made?", "<p>Every Monday for the previous week.</p>", "payouts"),
        ),
    )

    /** By slug; legal pages link to one another under /legal/{slug}, the form the app's web view
     *  turns into in-app navigation. */
    val pages: MutableMap<String, Page> = listOf(
        Page("terms", "Terms of service", "3", legalHtml("Terms of service", "privacy", "guidelines"), "2026-01-15T00:00:00Z"),
        Page("privacy", "Privacy policy", "2", legalHtml("Privacy policy", "terms", "grievance"), "2026-01-15T00:00:00Z"),
        Page("guidelines", "Community guidelines", "1", legalHtml("Community guidelines", "terms", "privacy"), "2026-01-15T00:00:00Z"),
        Page("grievance", "Grievance redressal", "1", legalHtml("Grievance redressal", "privacy", "terms"), "2026-01-15T00:00:00Z"),
        Page("refund-policy", "Refund policy", "1", legalHtml("Refund policy", "terms", "privacy"), "2026-01-15T00:00:00Z"),
        Page("help", "Help", "1", "<h1>Help</h1><p>See the <a href=\"https://valvofen.example/legal/terms\">terms</a>.</p>", "2026-01-15T00:00:00Z"),
    ).associateByTo(LinkedHashMap()) { it.slug }

    private fun legalHtml(title: String, vararg links: String) =
        "<h1>$title</h1><p>Stand-in text of the $title.</p>" +
            links.joinToString("") { "<p><a href=\"https://valvofen.example/legal/$it\">$it</a></p>" }
}

/** The ticket categories the server takes: the app's new-ticket picker offers these. */
private val TICKET_CATEGORIES = setOf(
    "call", "payment", "refund", "chat", "reel", "payout", "earnings", "kyc", "account", "technical", "safety", "other",
)
private const val MAX_TICKET_ATTACHMENTS = 3
private const val MAX_TICKET_TEXT = 2000
private val REPORT_TARGETS = setOf("user", "host", "call", "message", "reel")

/**
 * Offset paging for the lists here: the cursor is the index of the next item, as text, and an
 * unknown cursor is the client's fault.
 */
private fun <T> offsetPage(all: List<T>, req: ApiRequest, defaultLimit: Int = 20): Pair<List<T>, PageInfo> {
    val from = req.query["cursor"]?.takeIf { it.isNotEmpty() }?.let { it.toIntOrNull() ?: throw invalid("cursor", "Bad cursor.") } ?: 0
    val limit = (req.query["limit"]?.toIntOrNull() ?: defaultLimit).coerceIn(1, 100)
    val items = all.drop(from).take(limit)
    val next = from + items.size
    val more = next < all.size
    return items to PageInfo(if (more) next.toString() else null, more)
}

internal fun BackendStandIn.supportEndpoints(r: Router) {
    // Tickets: the user sees only their own, the latest activity first. A suspended user may still
    // use them (Access.SESSION): the suspension screen's appeal is a ticket.
    r.get("v1/tickets", Access.SESSION) { req ->
        val mine = support.tickets.values.filter { it.owner == req.account }.sortedByDescending { it.updatedAt }
        val (items, page) = offsetPage(mine, req)
        Reply.json(TicketList(items.map { it.toDto() }, page))
    }

    r.post("v1/tickets", Access.SESSION) { req ->
        val body = req.body<TicketCreate>()
        val account = req.account
        if (body.category !in TICKET_CATEGORIES) throw invalid("category", "Unknown category.")
        val subject = body.subject.trim().also { if (it.isEmpty() || it.length > 120) throw invalid("subject", "Subject must be 1 to 120 characters.") }
        val description = body.description.trim().also {
            if (it.isEmpty() || it.length > MAX_TICKET_TEXT) throw invalid("description", "Description must be 1 to $MAX_TICKET_TEXT characters.")
        }
        val attachments = ticketAttachments(account, body.uploadIds)
        val now = Instant.now()
        val ticket = TicketRecord(randomId("t_"), "T-" + ++support.ticketCounter, account, body.category, subject, now)
        // The app captions a message "You" when it is "from" "me" (ChatItemComposable), anything else "Support".
        ticket.messages += TicketMessage(randomId("tm_"), "me", description, attachments, now.toString())
        support.tickets[ticket.id] = ticket
        Reply.json(ticket.toDto(), 201)
    }

    r.get("v1/tickets/{ticketId}", Access.SESSION) { req -> Reply.json(ownTicket(req).toDto()) }

    // A reply reopens a ticket that waited for the user; a closed one takes no more.
    r.post("v1/tickets/{ticketId}/messages", Access.SESSION) { req ->
        val ticket = ownTicket(req)
        val body = req.body<TicketReply>()
        val text = body.body.trim()
        if (text.isEmpty() || text.length > MAX_TICKET_TEXT) throw invalid("body", "Reply must be 1 to $MAX_TICKET_TEXT characters.")
        if (ticket.status == "CLOSED") throw ApiError(409, "TICKET_CLOSED", "This ticket is closed.")
        val now = Instant.now()
        val message = TicketMessage(randomId("tm_"), "me", text, ticketAttachments(req.account, body.uploadIds), now.toString())
        ticket.messages += message
        ticket.status = "OPEN"
        ticket.updatedAt = now
        Reply.json(message, 201)
    }

    // FAQ and pages are public texts: they answer before sign-in, as the consent step links them.
    r.get("v1/faq", Access.APP) { req ->
        Reply.json(FaqList(support.faq[req.query["app"] ?: "user"].orEmpty().toList()))
    }

    r.get("v1/pages/{slug}", Access.APP) { req ->
        val slug = req.params.getValue("slug")
        Reply.json(support.pages[slug] ?: throw ApiError(404, "PAGE_NOT_FOUND", "No page $slug."))
    }

    // The inbox, newest first, with the unread count over all of it.
    r.get("v1/notifications") { req ->
        val mine = support.notifications.filter { it.owner == req.account }.asReversed()
        val (items, page) = offsetPage(mine, req)
        Reply.json(NotificationList(items.map { it.toDto() }, mine.count { !it.read }.toLong(), page))
    }

    // No ids marks everything read.
    r.post("v1/notifications/read") { req ->
        val ids = req.body<NotificationRead>().ids
        support.notifications.filter { it.owner == req.account && (ids == null || it.id in ids) }.forEach { it.read = true }
        Reply.empty()
    }

    r.post("v1/reports") { req ->
        val body = req.body<ReportCreate>()
        val account = req.account
        if (body.targetType !in REPORT_TARGETS) throw invalid("target_type", "Unknown target type.")
        if (body.category.isBlank()) throw invalid("category", "A category is required.")
        if ((body.description?.length ?: 0) > MAX_TICKET_TEXT) throw invalid("description", "Description is too long.")
        val known = when (body.targetType) {
            "user" -> body.targetId in accounts
            "host" -> body.targetId in hosts
            "call" -> calls[body.targetId]?.let { it.caller.isAccount(account) || it.callee.isAccount(account) } ?: false
            // Messages and reels belong to other groups of the server; their ids are taken as sent.
            else -> body.targetId.isNotBlank()
        }
        if (!known) throw ApiError(404, "TARGET_NOT_FOUND", "Nothing to report under that id.")
        if (body.targetType == "user" && body.targetId == account.id) throw invalid("target_id", "You can't report yourself.")
        val dto = Report(randomId("rp_"), body.targetType, body.category, "OPEN", null, Instant.now().toString())
        support.reports += FiledReport(account, body, dto)
        Reply.json(dto, 201)
    }

    r.get("v1/reports") { req ->
        val mine = support.reports.filter { it.owner == req.account }.asReversed()
        val (items, page) = offsetPage(mine, req)
        Reply.json(ReportList(items.map { it.dto }, page))
    }
}

/** The caller's ticket; someone else's is as unknown as a missing one. */
private fun BackendStandIn.ownTicket(req: ApiRequest): TicketRecord =
    support.tickets[req.params.getValue("ticketId")]?.takeIf { it.owner == req.account }
        ?: throw ApiError(404, "TICKET_NOT_FOUND", "No such ticket.")

/** Screenshots: completed ticket_attachment uploads of this user, at most three, as their URLs. */
private fun BackendStandIn.ticketAttachments(account: Account, uploadIds: List<String>?): List<String> {
    val ids = uploadIds.orEmpty()
    if (ids.size > MAX_TICKET_ATTACHMENTS) throw invalid("upload_ids", "At most $MAX_TICKET_ATTACHMENTS attachments.")
    return ids.map { id ->
        uploads[id]?.takeIf { it.owner == account && it.completed && it.purpose == "ticket_attachment" }
            ?: throw invalid("upload_ids", "Unknown or unfinished upload $id.")
        "${baseUrl}media/$id"
    }
}

/**
 * Support's side, for tests: answers a ticket as an agent and sets its status (PENDING_USER asks
 * the user, RESOLVED or CLOSED ends it).
 */
fun BackendStandIn.answerTicket(ticketId: String, body: String, status: String = "PENDING_USER") = synchronized(lock) {
    val ticket = requireNotNull(support.tickets[ticketId]) { "no ticket $ticketId" }
    val now = Instant.now()
    ticket.messages += TicketMessage(randomId("tm_"), "agent", body, emptyList(), now.toString())
    ticket.status = status
    ticket.updatedAt = now
}

/** A ticket's status and thread as the server holds them, null for an unknown id. */
fun BackendStandIn.ticket(ticketId: String): Ticket? = synchronized(lock) { support.tickets[ticketId]?.toDto() }

/** The newest ticket of the account with this id or email, null while it has none. */
fun BackendStandIn.latestTicket(who: String): Ticket? = synchronized(lock) {
    val owner = findAccount(who)
    support.tickets.values.filter { it.owner == owner }.maxByOrNull { it.createdAt }?.toDto()
}

/**
 * Puts a notification in the inbox of the account with this id or email, as the server's own
 * events do (a favourite came online, a ticket was answered…).
 */
fun BackendStandIn.notify(who: String, title: String, body: String, deepLink: String? = null, type: String = "system"): Notification =
    synchronized(lock) {
        val account = requireNotNull(findAccount(who)) { "no account $who" }
        val record = NotificationRecord(randomId("n_"), account, type, title, body, deepLink, Instant.now())
        support.notifications += record
        record.toDto()
    }

/** The reports the account with this id or email filed, oldest first. */
fun BackendStandIn.reportsBy(who: String): List<ReportCreate> = synchronized(lock) {
    support.reports.filter { it.owner == findAccount(who) }.map { it.body }
}
