/*
 * Backend stand-in: the account-settings side of the in-memory server (notification preferences,
 * blocks, devices and sessions, data export, account deletion, referrals). It is not the real
 * server, which can't be had.
 */
package backend

import com.valvofen.core.api.Block
import com.valvofen.core.api.BlockCreate
import com.valvofen.core.api.BlockList
import com.valvofen.core.api.DataExport
import com.valvofen.core.api.DeleteRequest
import com.valvofen.core.api.DeleteRequestResult
import com.valvofen.core.api.Device
import com.valvofen.core.api.NotificationPrefs
import com.valvofen.core.api.PushToken
import com.valvofen.core.api.Referral
import com.valvofen.core.api.Session as SessionDto
import java.time.Instant
import java.time.temporal.ChronoUnit

/** A data-export job: PENDING until the server has packed it, then READY with a download link
 *  until it expires (EXPIRED). */
class ExportRecord(val id: String, val owner: Account, val createdAt: Instant) {
    var status = "PENDING"
    var readyAt: Instant? = null

    fun toDto(baseUrl: String): DataExport {
        val expiresAt = readyAt?.plus(EXPORT_TTL_DAYS, ChronoUnit.DAYS)
        if (status == "READY" && expiresAt != null && expiresAt.isBefore(Instant.now())) status = "EXPIRED"
        return DataExport(id, status, if (status == "READY") "${baseUrl}media/export-$id.zip" else null, expiresAt?.toString())
    }
}

/** Whom an account has invited and what it earned by it. */
class ReferralRecord {
    var invited = 0L
    var rewarded = 0L
    var coinsEarned = 0L
}

/** The account-settings part of the server's state, one per [BackendStandIn]. */
class AccountDataState {
    val prefs = HashMap<String, NotificationPrefs>()
    /** Per account id, oldest first. */
    val blocks = HashMap<String, MutableList<Block>>()
    val exports = LinkedHashMap<String, ExportRecord>()
    /** Account id to when its deletion takes effect. */
    val deletions = HashMap<String, Instant>()
    val referrals = HashMap<String, ReferralRecord>()
}

private const val EXPORT_TTL_DAYS = 7L
/** The grace period the delete notice promises: the account can still come back until then. */
private const val DELETE_GRACE_DAYS = 7L
private const val REFERRAL_REWARD_COINS = 50L

/** New accounts get the offers off and the rest on, as the settings screen's defaults say. */
private val DEFAULT_PREFS = NotificationPrefs(marketing = false, favouriteOnline = true, favouriteReels = true, chatPreviewOnLockScreen = true)

internal fun BackendStandIn.blocksOf(account: Account) = accountData.blocks.getOrPut(account.id) { mutableListOf() }

/** Whether [account] blocked this target: other groups (catalogue, chat, calls) ask here. */
internal fun BackendStandIn.hasBlocked(account: Account, targetType: String, targetId: String) =
    blocksOf(account).any { it.targetType == targetType && it.targetId == targetId }

internal fun BackendStandIn.accountEndpoints(r: Router) {
    r.get("v1/me/notification-prefs") { req -> Reply.json(accountData.prefs[req.account.id] ?: DEFAULT_PREFS) }

    // The app sends the whole object on every toggle; the server keeps it as sent.
    r.put("v1/me/notification-prefs") { req ->
        val prefs = req.body<NotificationPrefs>()
        accountData.prefs[req.account.id] = prefs
        Reply.json(prefs)
    }

    r.get("v1/blocks") { req -> Reply.json(BlockList(blocksOf(req.account).asReversed().toList())) }

    // Blocking is idempotent; the target must exist and can't be the user.
    r.post("v1/blocks") { req ->
        val body = req.body<BlockCreate>()
        val account = req.account
        val name = when (body.targetType) {
            "host" -> hosts[body.targetId]?.displayName
            "user" -> accounts[body.targetId]?.takeIf { it != account }?.let { it.displayName ?: "User" }
            else -> throw invalid("target_type", "Only hosts and users can be blocked.")
        } ?: throw ApiError(404, "TARGET_NOT_FOUND", "Nobody to block under that id.")
        if (!hasBlocked(account, body.targetType, body.targetId)) {
            blocksOf(account) += Block(body.targetType, body.targetId, name, Instant.now().toString())
        }
        Reply.empty()
    }

    r.delete("v1/blocks/{targetType}/{targetId}") { req ->
        val removed = blocksOf(req.account).removeAll { it.targetType == req.params["targetType"] && it.targetId == req.params["targetId"] }
        if (!removed) throw ApiError(404, "BLOCK_NOT_FOUND", "That block doesn't exist.")
        Reply.empty()
    }

    // Devices: every open session of the account, this one marked current.
    r.get("v1/me/sessions", Access.SESSION) { req ->
        val mine = sessions.filter { it.account == req.account }.sortedByDescending { it.lastSeenAt }
        Reply.json(mine.map { s ->
            SessionDto(
                s.id,
                s.device ?: Device(s.deviceId, "android", null, null, "unknown"),
                s == req.session,
                s.lastSeenAt.toString(),
                "Bengaluru",
            )
        })
    }

    // Signing out a device ends its session: its tokens stop working at once.
    r.delete("v1/me/sessions/{sessionId}", Access.SESSION) { req ->
        val removed = sessions.removeAll { it.id == req.params["sessionId"] && it.account == req.account }
        if (!removed) throw ApiError(404, "SESSION_NOT_FOUND", "No such session.")
        Reply.empty()
    }

    // The device's FCM token, kept on its session: pushes go to the devices signed in.
    r.put("v1/devices/push-token") { req ->
        checkNotNull(req.session).pushToken = req.body<PushToken>().token
        Reply.empty()
    }

    r.post("v1/me/sessions/revoke-others", Access.SESSION) { req ->
        sessions.removeAll { it.account == req.account && it != req.session }
        Reply.empty()
    }

    // One export at a time: asking again while one is being packed returns that one.
    r.post("v1/me/data-export") { req ->
        val running = accountData.exports.values.lastOrNull { it.owner == req.account && it.status == "PENDING" }
        val export = running ?: ExportRecord(randomId("ex_"), req.account, Instant.now()).also { accountData.exports[it.id] = it }
        Reply.json(export.toDto(baseUrl), if (running == null) 201 else 200)
    }

    r.get("v1/me/data-export/{exportId}") { req ->
        val export = accountData.exports[req.params["exportId"]]?.takeIf { it.owner == req.account }
            ?: throw ApiError(404, "EXPORT_NOT_FOUND", "No such export.")
        Reply.json(export.toDto(baseUrl))
    }

    // Deleting needs a fresh step-up token of this account (POST v1/auth/step-up), used once. The
    // deletion takes effect after the grace period; the coins left are forfeited then.
    r.post("v1/me/delete-request") { req ->
        val token = req.body<DeleteRequest>().stepUpToken
        val stepUp = stepUps.remove(token)
        if (stepUp == null || stepUp.account != req.account || stepUp.expiresAt.isBefore(Instant.now())) {
            throw ApiError(403, "STEP_UP_REQUIRED", "Confirm your Google account again to delete it.")
        }
        val due = accountData.deletions.getOrPut(req.account.id) { Instant.now().plus(DELETE_GRACE_DAYS, ChronoUnit.DAYS) }
        Reply.json(DeleteRequestResult(due.toString(), walletOf(req.account).toDto().totalCoins))
    }

    r.post("v1/me/delete-request/cancel") { req ->
        accountData.deletions.remove(req.account.id) ?: throw ApiError(404, "NO_DELETE_REQUEST", "No deletion is scheduled.")
        Reply.empty()
    }

    r.get("v1/referrals") { req ->
        val account = req.account
        val record = accountData.referrals[account.id] ?: ReferralRecord()
        val code = referralCode(account)
        Reply.json(
            Referral(
                code, "https://valvofen.example/r/$code", record.invited, record.rewarded, record.coinsEarned,
                "<p>Invite a friend. When they buy coins for the first time, you both get $REFERRAL_REWARD_COINS bonus coins.</p>",
            ),
        )
    }
}

/** A stable, readable code per account. */
private fun referralCode(account: Account) = "VAL" + account.id.removePrefix("u_").uppercase().take(6)

/**
 * Someone joined with the referral code of the account with this id or email; [paid] when they
 * also made the first purchase, which earns the referrer the bonus.
 */
fun BackendStandIn.recordReferral(who: String, paid: Boolean) = synchronized(lock) {
    val account = requireNotNull(findAccount(who)) { "no account $who" }
    val record = accountData.referrals.getOrPut(account.id) { ReferralRecord() }
    record.invited++
    if (paid) {
        record.rewarded++
        record.coinsEarned += REFERRAL_REWARD_COINS
        moveCoins(account, "REFERRAL_BONUS", 0, REFERRAL_REWARD_COINS, "Referral bonus")
    }
}

/** The server finishes packing the account's pending exports. */
fun BackendStandIn.finishDataExports(who: String) = synchronized(lock) {
    val account = findAccount(who)
    accountData.exports.values.filter { it.owner == account && it.status == "PENDING" }.forEach {
        it.status = "READY"
        it.readyAt = Instant.now()
    }
}

/** When the account's deletion takes effect, null if none is scheduled. */
fun BackendStandIn.deletionScheduled(who: String): Instant? = synchronized(lock) { findAccount(who)?.let { accountData.deletions[it.id] } }

/** The blocks the account with this id or email holds, as GET v1/blocks lists them. */
fun BackendStandIn.blocksBy(who: String): List<Block> = synchronized(lock) { findAccount(who)?.let { blocksOf(it).toList() }.orEmpty() }

/** What GET v1/me/notification-prefs would answer for the account with this id or email. */
fun BackendStandIn.notificationPrefs(who: String): NotificationPrefs = synchronized(lock) {
    accountData.prefs[requireNotNull(findAccount(who)) { "no account $who" }.id] ?: DEFAULT_PREFS
}

/**
 * Signs the account in on another device, as a second phone would: for the devices screen's list
 * and its sign-out buttons. Returns the new session's id.
 */
fun BackendStandIn.signInOnOtherDevice(who: String, deviceId: String, model: String): String = synchronized(lock) {
    val account = requireNotNull(findAccount(who)) { "no account $who" }
    val session = openSession(account, deviceId)
    session.device = Device(deviceId, model, "14")
    rotate(session)
    session.id
}

/** The ids of the account's open sessions. */
fun BackendStandIn.sessionIds(who: String): List<String> = synchronized(lock) {
    val account = findAccount(who)
    sessions.filter { it.account == account }.map { it.id }
}

/** The push tokens the account's devices registered. */
fun BackendStandIn.pushTokens(who: String): List<String> = synchronized(lock) {
    val account = findAccount(who)
    sessions.filter { it.account == account }.mapNotNull { it.pushToken }
}
