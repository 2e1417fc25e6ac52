/*
 * Backend stand-in: the v1/calls endpoints (create, look up, accept, decline, cancel, end, rejoin,
 * events, heartbeat, list) and the host side of a call, on the in-memory server. It is not the
 * real server, which can't be had.
 */
package backend

import com.valvofen.core.api.AgoraCredentials
import com.valvofen.core.api.Call
import com.valvofen.core.api.CallCreate
import com.valvofen.core.api.CallDecline
import com.valvofen.core.api.CallEnd
import com.valvofen.core.api.CallHeartbeat
import com.valvofen.core.api.CallJoinEvent
import com.valvofen.core.api.CallList
import com.valvofen.core.api.CallPeer
import com.valvofen.core.api.CallRating
import com.valvofen.core.api.CallStart
import com.valvofen.core.api.Money
import com.valvofen.core.api.PageInfo
import com.valvofen.core.rt.CallIncoming
import com.valvofen.core.rt.CallStateEvent
import com.valvofen.core.rt.PeerReconnected
import com.valvofen.core.rt.PeerReconnecting
import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import kotlinx.serialization.encodeToString

/**
 * A host as calls see one: whom a user calls (the create body's room_id is the host id), at what
 * rate per minute. Hosts have no app here; a test plays the host's side through the
 * BackendStandIn members below.
 */
class Host(
    val id: String,
    var displayName: String,
    var videoPerMin: Long,
    var audioPerMin: Long,
    var avatarUrl: String? = null,
    var rating: Double? = null,
) {
    /** "online" takes calls; anything else ("offline", "away") refuses them. */
    var status: String = "online"

    // What the catalogue shows of a host (HostEndpoints.kt): home, search and the host's profile.
    var age: Long = 24
    var languages: List<String> = listOf("en", "hi")
    var bio: String = ""
    /** Profile photo URLs; empty shows the stand-in's generated photo. */
    var photos: List<String> = emptyList()
    var verified: Boolean = false
    var ratingCount: Long = 0
    var acceptsVideo: Boolean = true
    var acceptsAudio: Boolean = true
    var acceptsChat: Boolean = true
    var chatPerMessage: Long = 10
    var tierBadge: String? = null
    /** When the host joined: the "new" section and sort order. */
    var joinedAt: Instant = Instant.now()
}

/** One side of a call: a user's account or a host, with the photo the catalogue shows of a host (hostParty). */
class Party(val account: Account?, val host: Host?, private val photoUrl: String? = null) {
    val id: String get() = account?.id ?: host!!.id

    fun isAccount(a: Account) = account == a

    fun asPeer() = if (host != null) {
        CallPeer(host.id, "host", host.displayName, photoUrl, host.rating)
    } else {
        CallPeer(account!!.id, "user", account.displayName ?: "", null, null)
    }
}

/**
 * A call and its media-side facts: each party's Agora uid, and which of the events joined and
 * first_remote_frame each party has reported, since the call turns ACTIVE only when media flows
 * both ways.
 */
class CallRecord(
    val id: String,
    val caller: Party,
    val callee: Party,
    val callType: String,
    val ratePerMin: Long,
    val channel: String,
    val callerUid: Long,
    val calleeUid: Long,
    val createdAt: Instant,
    /** The create body's other two fields, kept as sent. */
    val peerUserId: String?,
    val localId: String?,
) {
    /** RINGING, CONNECTING (answered, media not yet up), ACTIVE, or ENDED with an [endReason]. */
    var state = "RINGING"
    var ringExpiresAt: Instant? = createdAt.plus(RING_TIMEOUT)
    var connectedAt: Instant? = null
    var endedAt: Instant? = null
    var endReason: String? = null
    /** Set while a party that left the channel may still rejoin. */
    var reconnectDeadline: Instant? = null
    val joined = mutableSetOf<String>()
    val firstFrame = mutableSetOf<String>()
    val lastHeartbeat = mutableMapOf<String, CallHeartbeat>()
    /** The state last sent to the parties as call.state, so each change goes out once. */
    var announced = "RINGING"
    /** The caller's rating once the call has ended; a second rating replaces the first. */
    var rating: CallRating? = null
    /** The gifts sent during the call by Idempotency-Key, so a retried send is charged once. */
    val gifts = mutableMapOf<String, com.valvofen.core.api.GiftSendResult>()
    /** The minutes paid so far (CallCharging.kt), and the timer that charges the next one while ACTIVE. */
    var minutesCharged = 0L
    var charging: java.util.concurrent.ScheduledFuture<*>? = null

    val live: Boolean get() = state != "ENDED"

    fun partyOf(a: Account): Party? = when {
        caller.isAccount(a) -> caller
        callee.isAccount(a) -> callee
        else -> null
    }

    fun otherThan(p: Party) = if (p === caller) callee else caller

    fun uidOf(p: Party) = if (p === caller) callerUid else calleeUid

    fun connectedSeconds(now: Instant = Instant.now()): Long =
        connectedAt?.let { Duration.between(it, endedAt ?: now).seconds.coerceAtLeast(0) } ?: 0

    fun end(reason: String, now: Instant = Instant.now()) {
        if (!live) return
        state = "ENDED"
        endReason = reason
        endedAt = now
        ringExpiresAt = null
        reconnectDeadline = null
    }

    companion object {
        val RING_TIMEOUT: Duration = Duration.ofSeconds(45)
        val RECONNECT_WINDOW: Duration = Duration.ofSeconds(60)
        val TOKEN_TTL: Duration = Duration.ofHours(1)
    }
}

private val uidRandom = SecureRandom()

/** A positive 31-bit Agora uid, unlike 0, which means "pick one". */
private fun newAgoraUid(): Long = 1L + uidRandom.nextInt(Int.MAX_VALUE - 1)

/**
 * The clock's effects, applied whenever a call is looked at rather than by a timer: an
 * unanswered call is MISSED once its ring time passes; a call whose dropped party did not rejoin
 * in time ends with that party's drop.
 */
internal fun CallRecord.catchUp(now: Instant = Instant.now()) {
    if (state == "RINGING" && ringExpiresAt?.isBefore(now) == true) end("MISSED", ringExpiresAt!!)
    val deadline = reconnectDeadline
    if (live && deadline != null && deadline.isBefore(now)) {
        // Whoever is not back in the channel dropped; a host's drop and a user's read differently.
        val gone = listOf(caller, callee).filter { roleOf(it) !in joined }
        end(
            when {
                gone.size == 2 -> "BOTH_DROP"
                gone.singleOrNull()?.host != null -> "HOST_DROP"
                else -> "USER_DROP"
            },
            deadline,
        )
    }
}

/** The call as [viewer] sees it: the peer is the other party; the minutes are those charged so far. */
internal fun CallRecord.view(viewer: Party): Call {
    catchUp()
    return Call(
        id = id,
        callType = callType,
        state = state,
        peer = otherThan(viewer).asPeer(),
        ratePerMin = ratePerMin,
        connectedSeconds = connectedSeconds(),
        minutesCharged = minutesCharged,
        minutesRefunded = 0,
        coinsSpent = (minutesCharged * ratePerMin).takeIf { minutesCharged > 0 },
        earning = null,
        endReason = endReason,
        refunds = emptyList(),
        createdAt = createdAt.toString(),
        connectedAt = connectedAt?.toString(),
        endedAt = endedAt?.toString(),
        ringExpiresAt = ringExpiresAt?.toString(),
        reconnectDeadline = reconnectDeadline?.toString(),
    )
}

/** Fresh credentials for [party]: its own uid in the call's channel, with a new token. */
internal fun CallRecord.credentials(party: Party) = AgoraCredentials(
    appId = AGORA_APP_ID,
    channel = channel,
    uid = uidOf(party),
    token = randomToken(),
    expiresAt = Instant.now().plus(CallRecord.TOKEN_TTL).toString(),
)

/** The stand-in's Agora app id, the same one GET v1/config reports. */
internal const val AGORA_APP_ID = "standin-agora-app-id"

/** "caller" or "callee": the key of a party in [CallRecord.joined] and [CallRecord.firstFrame]. */
internal fun CallRecord.roleOf(p: Party) = if (p === caller) "caller" else "callee"

/**
 * Records a media event of [party]; an answered call turns ACTIVE when both have joined and seen
 * each other.
 */
internal fun CallRecord.mediaEvent(party: Party, event: String, now: Instant = Instant.now()) {
    catchUp(now)
    // Apps report what their engine did whatever the call's state, and leave the channel after
    // the call ended: an ended call takes the event and nothing changes.
    if (!live) return
    val role = roleOf(party)
    when (event) {
        "joined" -> { joined += role; reconnectDeadline = null }
        "first_remote_frame" -> firstFrame += role
        // Leaving the channel without ending the call opens the reconnect window.
        "left" -> {
            joined -= role
            firstFrame -= role
            if (state != "RINGING") reconnectDeadline = now.plus(CallRecord.RECONNECT_WINDOW)
        }
        else -> throw invalid("event", "Unknown call event: $event.")
    }
    if (state == "CONNECTING" && joined.size == 2 && firstFrame.size == 2) {
        state = "ACTIVE"
        connectedAt = now
    }
}

/** Call events reach an account through the realtime server. */
internal inline fun <reified T> BackendStandIn.emitTo(account: Account, type: String, payload: T) =
    emitTo(account.id, type, payload)

/** Sends call.state to the parties that are accounts, once per change of state. */
internal fun BackendStandIn.announce(call: CallRecord) {
    if (call.state == call.announced) return
    call.announced = call.state
    for (p in listOf(call.caller, call.callee)) {
        val account = p.account ?: continue
        emitTo(account, "call.state", CallStateEvent(call.id, call.state, call.endReason, call.view(p)))
    }
    // Media flows both ways: the caller pays from now on, a minute at a time.
    if (call.state == "ACTIVE") startCharging(call)
}

/** The call with this id that [account] takes part in; 404 for anyone else, as if it didn't exist. */
private fun BackendStandIn.callOf(account: Account, id: String): Pair<CallRecord, Party> {
    val call = calls[id]
    val party = call?.partyOf(account) ?: throw ApiError(404, "CALL_NOT_FOUND", "No such call.")
    call.catchUp()
    announce(call)
    return call to party
}

private fun BackendStandIn.liveCallOf(party: Party): CallRecord? = calls.values.firstOrNull { c ->
    c.catchUp()
    announce(c)
    c.live && (c.caller.id == party.id || c.callee.id == party.id)
}

private fun stateError(call: CallRecord) = ApiError(409, "CALL_STATE_INVALID", "The call is ${call.state}.")

/**
 * A user calls a host: the call rings at once (the host's phone is told), and the caller gets the
 * channel credentials to join while it rings. The Idempotency-Key makes a retried create return
 * the same call.
 */
internal fun BackendStandIn.callEndpoints(r: Router) {
    r.post("v1/calls") { req ->
        val body = req.body<CallCreate>()
        val account = req.account
        val key = req.header("Idempotency-Key")
        if (key != null) callKeys[account.id to key]?.let { id ->
            val call = calls.getValue(id)
            val me = call.caller
            return@post Reply.json(CallStart(call.view(me), call.credentials(me)))
        }
        val type = body.callType
        if (type != "VIDEO" && type != "AUDIO") throw invalid("call_type", "Call type must be VIDEO or AUDIO.")
        val feature = if (type == "VIDEO") "video_calls" else "audio_calls"
        if (features[feature] == false) throw ApiError(403, "FEATURE_DISABLED", "${type.lowercase().replaceFirstChar(Char::uppercase)} calls are turned off.")
        val host = hosts[body.roomId] ?: throw ApiError(404, "HOST_NOT_FOUND", "No such host.")
        val caller = Party(account, null)
        val callee = hostParty(host)
        if (liveCallOf(caller) != null) throw ApiError(409, "ALREADY_IN_CALL", "You are already in a call.")
        if (host.status != "online") throw ApiError(409, "HOST_UNAVAILABLE", "${host.displayName} is not available right now.")
        if (liveCallOf(callee) != null) throw ApiError(409, "HOST_BUSY", "${host.displayName} is on another call.")
        // The caller must be able to pay for the first minute (the app's coins check opens the top-up).
        val rate = if (type == "VIDEO") host.videoPerMin else host.audioPerMin
        val balance = walletOf(account).let { it.paidCoins + it.bonusCoins }
        if (balance < rate) {
            throw ApiError(402, "INSUFFICIENT_BALANCE", "Not enough coins for this call.", kotlinx.serialization.json.buildJsonObject {
                put("required", kotlinx.serialization.json.JsonPrimitive(rate))
                put("balance", kotlinx.serialization.json.JsonPrimitive(balance))
            })
        }
        val call = CallRecord(
            id = randomId("call_"), caller = caller, callee = callee, callType = type,
            ratePerMin = rate,
            channel = randomId("ch_"), callerUid = newAgoraUid(), calleeUid = newAgoraUid(),
            createdAt = Instant.now(), peerUserId = body.peerUserId, localId = body.localId,
        )
        calls[call.id] = call
        if (key != null) callKeys[account.id to key] = call.id
        Reply.json(CallStart(call.view(caller), call.credentials(caller)))
    }

    // Newest first; the cursor is the index of the next item.
    r.get("v1/calls") { req ->
        val account = req.account
        val outcome = req.query["outcome"]?.takeIf { it.isNotBlank() }
        val mine = calls.values.reversed().mapNotNull { c -> c.partyOf(account)?.let { c to it } }
            .onEach { it.first.catchUp(); announce(it.first) }
            .filter { (c, _) -> outcome == null || c.matchesOutcome(outcome) }
        val from = req.query["cursor"]?.toIntOrNull()?.coerceIn(0, mine.size) ?: 0
        val limit = req.query["limit"]?.toIntOrNull()?.coerceIn(1, 100) ?: 20
        val page = mine.drop(from).take(limit)
        val next = from + page.size
        Reply.json(
            CallList(
                page.map { (c, me) -> c.view(me) },
                PageInfo(nextCursor = if (next < mine.size) next.toString() else null, hasMore = next < mine.size),
            ),
        )
    }

    r.get("v1/calls/active") { req ->
        val me = Party(req.account, null)
        val call = liveCallOf(me) ?: throw ApiError(404, "CALL_NOT_FOUND", "No call in progress.")
        Reply.json(call.view(call.partyOf(req.account)!!))
    }

    r.get("v1/calls/{callId}") { req ->
        val (call, me) = callOf(req.account, req.params.getValue("callId"))
        Reply.json(call.view(me))
    }

    // Only the callee answers, and only while it rings.
    r.post("v1/calls/{callId}/accept") { req ->
        val (call, me) = callOf(req.account, req.params.getValue("callId"))
        if (me !== call.callee) throw ApiError(403, "FORBIDDEN", "Only the person called can answer.")
        if (call.state != "RINGING") throw stateError(call)
        call.state = "CONNECTING"
        call.ringExpiresAt = null
        announce(call)
        Reply.json(CallStart(call.view(me), call.credentials(me)))
    }

    r.post("v1/calls/{callId}/decline") { req ->
        req.body<CallDecline>()
        val (call, me) = callOf(req.account, req.params.getValue("callId"))
        if (me !== call.callee) throw ApiError(403, "FORBIDDEN", "Only the person called can decline.")
        if (call.state != "RINGING") throw stateError(call)
        call.end("DECLINED")
        announce(call)
        Reply.json(call.view(me))
    }

    // The caller takes back a call nobody answered.
    r.post("v1/calls/{callId}/cancel") { req ->
        val (call, me) = callOf(req.account, req.params.getValue("callId"))
        if (me !== call.caller) throw ApiError(403, "FORBIDDEN", "Only the caller can cancel.")
        if (call.state != "RINGING") throw stateError(call)
        call.end("CANCELLED")
        announce(call)
        Reply.json(call.view(me))
    }

    // Hanging up an answered call. Ending one that has already ended answers with it as it is, so
    // a hang-up that crosses the other side's hang-up does not fail.
    r.post("v1/calls/{callId}/end") { req ->
        req.body<CallEnd>()
        val (call, me) = callOf(req.account, req.params.getValue("callId"))
        when (call.state) {
            "CONNECTING", "ACTIVE" -> call.end(if (me.host != null) "HOST_HANGUP" else "USER_HANGUP")
            "ENDED" -> Unit
            else -> throw stateError(call)
        }
        announce(call)
        Reply.json(call.view(me))
    }

    // Fresh credentials to join the same channel again after a drop, or to renew a token.
    r.post("v1/calls/{callId}/rejoin") { req ->
        val (call, me) = callOf(req.account, req.params.getValue("callId"))
        if (!call.live) {
            throw if (call.endReason == "USER_DROP" || call.endReason == "HOST_DROP") {
                ApiError(409, "RECONNECT_WINDOW_EXPIRED", "The call could not be rejoined in time.")
            } else stateError(call)
        }
        if (call.state != "CONNECTING" && call.state != "ACTIVE") throw stateError(call)
        Reply.json(CallStart(call.view(me), call.credentials(me)))
    }

    r.post("v1/calls/{callId}/events") { req ->
        val body = req.body<CallJoinEvent>()
        val (call, me) = callOf(req.account, req.params.getValue("callId"))
        if (body.event != "left" && body.agoraUid != call.uidOf(me)) {
            throw invalid("agora_uid", "That is not your uid in this call.")
        }
        media(call, me, body.event)
        Reply.json(call.view(me))
    }

    // The user in the call rates it (whoever called), only once it has ended, with 1 to 5 stars.
    r.post("v1/calls/{callId}/rating") { req ->
        val body = req.body<CallRating>()
        val (call, _) = callOf(req.account, req.params.getValue("callId"))
        call.catchUp()
        if (call.live) throw stateError(call)
        if (body.stars !in 1L..5L) throw invalid("stars", "Pick 1 to 5 stars.")
        call.rating = body
        Reply.empty()
    }

    // A gift from the catalogue during the answered call, charged to the sender's wallet (bonus
    // coins first, 402 when too few); the same Idempotency-Key answers the first send again.
    r.post("v1/calls/{callId}/gifts") { req ->
        val body = req.body<com.valvofen.core.api.GiftSend>()
        val (call, me) = callOf(req.account, req.params.getValue("callId"))
        val key = req.header("Idempotency-Key")?.takeIf { it.isNotBlank() } ?: body.clientRef
        call.gifts[key]?.let { return@post Reply.json(it) }
        if (call.state != "ACTIVE") throw stateError(call)
        val gift = payments.gifts.firstOrNull { it.id == body.giftId } ?: throw invalid("gift_id", "No such gift.")
        val peer = call.otherThan(me)
        val wallet = moveCoins(req.account, "GIFT", -gift.coins, 0, "${gift.name} to ${peer.host?.displayName ?: "your caller"}", "call", call.id)
        val result = com.valvofen.core.api.GiftSendResult(gift.coins, wallet)
        call.gifts[key] = result
        Reply.json(result)
    }

    r.post("v1/calls/{callId}/heartbeat") { req ->
        val body = req.body<CallHeartbeat>()
        val (call, me) = callOf(req.account, req.params.getValue("callId"))
        if (!call.live) throw stateError(call)
        call.lastHeartbeat[me.id] = body
        Reply.empty()
    }
}

/** The history tabs: "missed" are calls never answered, "completed" are calls that connected. */
private fun CallRecord.matchesOutcome(outcome: String): Boolean = when (outcome.lowercase()) {
    "missed" -> !live && connectedAt == null
    "completed" -> !live && connectedAt != null
    else -> endReason.equals(outcome, ignoreCase = true) || state.equals(outcome, ignoreCase = true)
}

// The host's side of a call, played by tests and the start command.

/** Adds (or replaces) a host that users can call. */
fun BackendStandIn.addHost(
    id: String, displayName: String, videoPerMin: Long = 60, audioPerMin: Long = 30, avatarUrl: String? = null,
): Host = synchronized(lock) { Host(id, displayName, videoPerMin, audioPerMin, avatarUrl).also { hosts[id] = it } }

/** The call as the user in it sees it, or null; the clock's effects applied. */
fun BackendStandIn.call(callId: String): Call? = synchronized(lock) {
    calls[callId]?.let { c -> c.catchUp(); announce(c); c.view(if (c.caller.account != null) c.caller else c.callee) }
}

/** The rating the user gave the call, or null while there is none. */
fun BackendStandIn.callRating(callId: String): CallRating? = synchronized(lock) { calls[callId]?.rating }

/** The last heartbeat the account's app sent for the call, or null. */
fun BackendStandIn.lastHeartbeat(callId: String, accountId: String): CallHeartbeat? = synchronized(lock) {
    calls[callId]?.lastHeartbeat?.get(accountId)
}

/** The host answers a call to them: CONNECTING, and the host's channel credentials to join with. */
fun BackendStandIn.hostAnswer(callId: String): AgoraCredentials = synchronized(lock) {
    val call = hostCall(callId)
    if (call.callee.host == null || call.state != "RINGING") throw stateError(call)
    call.state = "CONNECTING"
    call.ringExpiresAt = null
    announce(call)
    call.credentials(call.callee)
}

/** The host's app reports a media event ("joined", "first_remote_frame", "left"). */
fun BackendStandIn.hostEvent(callId: String, event: String): Unit = synchronized(lock) {
    val call = hostCall(callId)
    media(call, if (call.callee.host != null) call.callee else call.caller, event)
}

/** The host hangs up: an unanswered call to them is declined, one of theirs cancelled. */
fun BackendStandIn.hostHangUp(callId: String): Unit = synchronized(lock) {
    val call = hostCall(callId)
    call.end(
        when {
            call.state != "RINGING" -> "HOST_HANGUP"
            call.callee.host != null -> "DECLINED"
            else -> "CANCELLED"
        },
    )
    announce(call)
}

/**
 * A host calls a user back; the user's app answers through v1/calls/{id}/accept. A user who blocked
 * the host is not called (403 BLOCKED).
 */
fun BackendStandIn.hostCalls(hostId: String, userId: String, video: Boolean): String = synchronized(lock) {
    val host = hosts[hostId] ?: error("no host $hostId")
    val user = accounts[userId] ?: error("no account $userId")
    if (hasBlocked(user, "host", hostId)) throw ApiError(403, "BLOCKED", "The user blocked ${host.displayName}.")
    val call = CallRecord(
        id = randomId("call_"), caller = hostParty(host), callee = Party(user, null),
        callType = if (video) "VIDEO" else "AUDIO",
        ratePerMin = if (video) host.videoPerMin else host.audioPerMin,
        channel = randomId("ch_"), callerUid = newAgoraUid(), calleeUid = newAgoraUid(),
        createdAt = Instant.now(), peerUserId = null, localId = null,
    )
    calls[call.id] = call
    emitTo(
        user, "call.incoming",
        // A user earns nothing from a call; the field is the host app's.
        CallIncoming(call.view(call.callee), call.caller.asPeer(), Money(0, "₹0"), call.ringExpiresAt?.toString()),
    )
    call.id
}

private fun BackendStandIn.hostCall(callId: String): CallRecord =
    (calls[callId] ?: error("no call $callId")).also { it.catchUp(); announce(it) }

/**
 * A media event of [party], and what the other side hears of it: leaving the channel tells the
 * peer that this party is reconnecting, joining again that it is back.
 */
private fun BackendStandIn.media(call: CallRecord, party: Party, event: String) {
    val wasAway = call.reconnectDeadline != null
    call.mediaEvent(party, event)
    val peer = call.otherThan(party).account
    if (peer != null) {
        val who = if (party.host != null) "host" else "user"
        if (event == "left" && call.live) {
            emitTo(peer, "call.peer_reconnecting", PeerReconnecting(call.id, who, call.reconnectDeadline?.toString()))
        } else if (event == "joined" && wasAway) {
            emitTo(peer, "call.peer_reconnected", PeerReconnected(call.id))
        }
    }
    announce(call)
}
