/*
 * Backend stand-in: the host catalogue (home, search, host profiles), reels (feeds, likes, shares,
 * reports, the media they play), client events and favourites, on the in-memory server. It is not the real server, which can't be had.
 */
package backend

import com.valvofen.core.api.Accepts
import com.valvofen.core.api.AffordableMinutes
import com.valvofen.core.api.Banner
import com.valvofen.core.api.ClientEvent
import com.valvofen.core.api.EventBatch
import com.valvofen.core.api.Favourite
import com.valvofen.core.api.FavouriteList
import com.valvofen.core.api.FavouriteUpdate
import com.valvofen.core.api.Home
import com.valvofen.core.api.HomeSection
import com.valvofen.core.api.HostCard
import com.valvofen.core.api.HostList
import com.valvofen.core.api.HostPrices
import com.valvofen.core.api.HostProfile
import com.valvofen.core.api.PageInfo
import com.valvofen.core.api.Reel
import com.valvofen.core.api.ReelFeed
import com.valvofen.core.api.Report
import com.valvofen.core.api.ReportInline
import com.valvofen.core.api.ShareLink
import com.valvofen.core.rt.PresenceUpdate
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Instant
import java.time.format.DateTimeParseException
import javax.imageio.ImageIO

/** A published reel of a host. Likes are kept per account so a repeated like counts once. */
class ReelRecord(val id: String, val host: Host, val caption: String?, val durationMs: Long, val publishedAt: Instant) {
    val likedBy = mutableSetOf<String>()
    var views = 0L
    var shares = 0L
}

/** A host an account has favourited, and whether it wants to hear when the host comes online. */
class FavouriteRecord(val host: Host, var notifyOnline: Boolean, val createdAt: Instant)

/** A report of a reel, kept as filed. */
class ReelReport(val report: Report, val reel: ReelRecord, val by: Account, val description: String?)

/**
 * The catalogue part of the server's state, one per [BackendStandIn]: the hosts themselves are
 * the calls group's [Host] records (BackendStandIn.hosts), this keeps what hangs off them.
 */
class Catalogue {
    val banners = mutableListOf(
        Banner("bn_topup", "", "Top up and get 25% extra coins", "https://app.valvofen.example/wallet", "2024-01-01T00:00:00Z"),
        Banner("bn_reels", "", "New reels every day", "https://app.valvofen.example/reels", "2024-01-01T00:00:00Z"),
    )
    val reels = LinkedHashMap<String, ReelRecord>()
    /** Account id to its favourites, in the order they were added. */
    val favourites = HashMap<String, LinkedHashMap<String, FavouriteRecord>>()
    /** Every client event received, with the account that sent it, oldest first. */
    val events = mutableListOf<Pair<String, ClientEvent>>()
    val reelReports = mutableListOf<ReelReport>()

    fun favouritesOf(account: Account) = favourites.getOrPut(account.id) { LinkedHashMap() }
}

/** The home sections, in the order home shows them; search's section filter takes the same keys. */
private val SECTIONS = listOf("online" to "Online now", "top" to "Top rated", "new" to "New hosts")

private const val SECTION_SIZE = 10

/** Whether [host] is on a call that has not ended: search and cards show it as busy. */
private fun BackendStandIn.onCall(host: Host) = calls.values.any { c -> c.live && (c.caller.host == host || c.callee.host == host) }

/** The host's photo, in every view of the host (card, chat and call peer). */
internal fun BackendStandIn.photoOf(host: Host) = host.avatarUrl ?: host.photos.firstOrNull() ?: "${baseUrl}host-media/${host.id}/0"

/** The host as a side of a call or chat, with the photo. */
internal fun BackendStandIn.hostParty(host: Host) = Party(null, host, photoOf(host))

/** The host as a card, as [viewer] sees it (favourite or not). */
internal fun BackendStandIn.cardOf(host: Host, viewer: Account) = HostCard(
    id = host.id,
    displayName = host.displayName,
    age = host.age,
    photoUrl = photoOf(host),
    languages = host.languages,
    rating = host.rating ?: 0.0,
    ratingCount = host.ratingCount,
    verified = host.verified,
    // Upper case on the wire, as the app compares it ("ONLINE"); hosts keep theirs in lower case.
    status = (if (host.status == "online" && onCall(host)) "busy" else host.status).uppercase(),
    accepts = Accepts(host.acceptsVideo, host.acceptsAudio, host.acceptsChat),
    prices = HostPrices(host.videoPerMin, host.audioPerMin, host.chatPerMessage),
    isFavourite = host.id in catalogue.favouritesOf(viewer),
    tierBadge = host.tierBadge,
)

private fun BackendStandIn.reelOf(r: ReelRecord, viewer: Account) = Reel(
    id = r.id,
    host = cardOf(r.host, viewer),
    caption = r.caption,
    durationMs = r.durationMs,
    hlsUrl = "${baseUrl}reel-media/${r.id}",
    thumbnailUrl = "${baseUrl}host-media/${r.host.id}/0",
    likes = r.likedBy.size.toLong(),
    likedByMe = viewer.id in r.likedBy,
    views = r.views,
    shares = r.shares,
    publishedAt = r.publishedAt.toString(),
)

/** The hosts of a home section (or search's section filter), in the section's own order. */
private fun BackendStandIn.section(key: String): List<Host> = when (key) {
    "online" -> hosts.values.filter { it.status == "online" && !onCall(it) }.sortedByDescending { it.rating ?: 0.0 }
    "top" -> hosts.values.filter { (it.rating ?: 0.0) > 0 }.sortedByDescending { it.rating ?: 0.0 }
    "new" -> hosts.values.sortedByDescending { it.joinedAt }
    else -> throw invalid("section", "Unknown section: $key.")
}

/** The query's cursor (an index into the list) and limit, and the page those pick. */
private fun <T> ApiRequest.page(all: List<T>, defaultLimit: Int = 20): Pair<List<T>, PageInfo> {
    val from = query["cursor"]?.takeIf { it.isNotBlank() }?.let { it.toIntOrNull() ?: throw invalid("cursor", "Bad cursor.") }
        ?.coerceIn(0, all.size) ?: 0
    val limit = query["limit"]?.toIntOrNull()?.coerceIn(1, 50) ?: defaultLimit
    val page = all.drop(from).take(limit)
    val next = from + page.size
    return page to PageInfo(nextCursor = if (next < all.size) next.toString() else null, hasMore = next < all.size)
}

private fun BackendStandIn.hostOf(id: String) = hosts[id] ?: throw ApiError(404, "HOST_NOT_FOUND", "No such host.")

private fun BackendStandIn.reelWithId(id: String) = catalogue.reels[id] ?: throw ApiError(404, "REEL_NOT_FOUND", "No such reel.")

private fun ApiRequest.flag(name: String): Boolean? = query[name]?.let {
    it.toBooleanStrictOrNull() ?: throw invalid(name, "$name must be true or false.")
}

private fun ApiRequest.number(name: String): Double? = query[name]?.takeIf { it.isNotBlank() }?.let {
    it.toDoubleOrNull() ?: throw invalid(name, "$name must be a number.")
}

/**
 * What users browse: home, search and host profiles, reels and favourites, and the client event
 * sink; home, search and the reels feeds leave out the hosts the user blocked. Notification
 * settings and referrals are the account group's (AccountEndpoints.kt).
 */
internal fun BackendStandIn.hostEndpoints(r: Router) {
    seedCatalogue()

    r.get("v1/home") { req ->
        val me = req.account
        val now = Instant.now()
        // Only banners whose window contains now are shown.
        val banners = catalogue.banners.filter { b ->
            Instant.parse(b.startsAt) <= now && (b.endsAt == null || now < Instant.parse(b.endsAt))
        }.map { it.copy(imageUrl = it.imageUrl.ifEmpty { "${baseUrl}banner-media/${it.id}" }) }
        // An empty section is left out rather than shown as a bare title.
        val sections = SECTIONS.mapNotNull { (key, title) ->
            section(key).filterNot { h -> hasBlocked(me, "host", h.id) }.take(SECTION_SIZE).takeIf { it.isNotEmpty() }?.let { HomeSection(key, title, it.map { h -> cardOf(h, me) }) }
        }
        val wallet = payments.wallets[me.id]
        Reply.json(Home(banners, sections, wallet?.let { it.paidCoins + it.bonusCoins } ?: 0, unreadChats = 0))
    }

    // Every filter is optional; rates are per minute of the call type asked for (video if none).
    r.get("v1/hosts") { req ->
        val me = req.account
        val q = req.query["q"]?.trim()?.takeIf { it.isNotEmpty() }
        val language = req.query["language"]?.takeIf { it.isNotBlank() }
        val callType = req.query["call_type"]?.takeIf { it.isNotBlank() }?.uppercase()
        if (callType != null && callType !in setOf("VIDEO", "AUDIO", "CHAT")) throw invalid("call_type", "Call type must be VIDEO, AUDIO or CHAT.")
        val rateMin = req.number("rate_min")
        val rateMax = req.number("rate_max")
        val ratingMin = req.number("rating_min")
        val onlineOnly = req.flag("online_only") ?: false
        val base = req.query["section"]?.takeIf { it.isNotBlank() }?.let { section(it) } ?: hosts.values.toList()
        val rate = { h: Host -> when (callType) { "AUDIO" -> h.audioPerMin; "CHAT" -> h.chatPerMessage; else -> h.videoPerMin } }
        val found = base.filter { h ->
            !hasBlocked(me, "host", h.id) && (q == null || h.displayName.contains(q, ignoreCase = true) || h.id == q) &&
                (language == null || h.languages.any { it.equals(language, ignoreCase = true) }) &&
                when (callType) { "VIDEO" -> h.acceptsVideo; "AUDIO" -> h.acceptsAudio; "CHAT" -> h.acceptsChat; else -> true } &&
                (rateMin == null || rate(h) >= rateMin) && (rateMax == null || rate(h) <= rateMax) &&
                (ratingMin == null || (h.rating ?: 0.0) >= ratingMin) &&
                (!onlineOnly || (h.status == "online" && !onCall(h)))
        }
        val sorted = when (req.query["sort"]?.takeIf { it.isNotBlank() } ?: "recommended") {
            // Online hosts first, then the better rated.
            "recommended" -> found.sortedWith(compareBy<Host> { it.status != "online" || onCall(it) }.thenByDescending { it.rating ?: 0.0 })
            "rating" -> found.sortedByDescending { it.rating ?: 0.0 }
            "rate_asc" -> found.sortedBy(rate)
            "new" -> found.sortedByDescending { it.joinedAt }
            else -> throw invalid("sort", "Unknown sort.")
        }
        val (page, info) = req.page(sorted)
        Reply.json(HostList(page.map { cardOf(it, me) }, info))
    }

    r.get("v1/hosts/{hostId}") { req ->
        val me = req.account
        val host = hostOf(req.params.getValue("hostId"))
        val coins = payments.wallets[me.id]?.let { it.paidCoins + it.bonusCoins } ?: 0
        Reply.json(
            HostProfile(
                card = cardOf(host, me),
                bio = host.bio,
                photos = host.photos.ifEmpty { listOf("${baseUrl}host-media/${host.id}/0", "${baseUrl}host-media/${host.id}/1") },
                reelsCount = catalogue.reels.values.count { it.host == host }.toLong(),
                // Whole minutes (or messages) the balance pays for at the host's rates.
                affordableMinutes = AffordableMinutes(
                    video = if (host.videoPerMin > 0) coins / host.videoPerMin else 0,
                    audio = if (host.audioPerMin > 0) coins / host.audioPerMin else 0,
                    messages = if (host.chatPerMessage > 0) coins / host.chatPerMessage else 0,
                ),
                blockedByMe = hasBlocked(me, "host", host.id),
            ),
        )
    }

    // Newest first.
    r.get("v1/hosts/{hostId}/reels") { req ->
        val host = hostOf(req.params.getValue("hostId"))
        val (page, info) = req.page(catalogue.reels.values.filter { it.host == host }.sortedByDescending { it.publishedAt }, 10)
        Reply.json(ReelFeed(page.map { reelOf(it, req.account) }, info))
    }

    // "for_you": every reel, newest first; "following": only the reels of favourited hosts.
    r.get("v1/reels/feed") { req ->
        val me = req.account
        val all = catalogue.reels.values.filterNot { hasBlocked(me, "host", it.host.id) }.sortedByDescending { it.publishedAt }
        val reels = when (req.query["mode"]?.takeIf { it.isNotBlank() } ?: "for_you") {
            "for_you" -> all
            "following" -> catalogue.favouritesOf(me).let { favs -> all.filter { it.host.id in favs } }
            else -> throw invalid("mode", "Mode must be for_you or following.")
        }
        val (page, info) = req.page(reels, 10)
        Reply.json(ReelFeed(page.map { reelOf(it, me) }, info))
    }

    r.get("v1/reels/{reelId}") { req -> Reply.json(reelOf(reelWithId(req.params.getValue("reelId")), req.account)) }

    // Liking twice or unliking a reel not liked changes nothing, so a retried request is harmless.
    r.put("v1/reels/{reelId}/like") { req ->
        reelWithId(req.params.getValue("reelId")).likedBy += req.account.id
        Reply.empty()
    }

    r.delete("v1/reels/{reelId}/like") { req ->
        reelWithId(req.params.getValue("reelId")).likedBy -= req.account.id
        Reply.empty()
    }

    r.post("v1/reels/{reelId}/share") { req ->
        val reel = reelWithId(req.params.getValue("reelId"))
        reel.shares++
        val url = "https://app.valvofen.example/reels/${reel.id}"
        Reply.json(ShareLink(url, "Watch ${reel.host.displayName} on Palvo: $url"))
    }

    r.post("v1/reels/{reelId}/report") { req ->
        val body = req.body<ReportInline>()
        val reel = reelWithId(req.params.getValue("reelId"))
        if (body.category.isBlank()) throw invalid("category", "Pick a reason.")
        if ((body.description?.length ?: 0) > 1000) throw invalid("description", "Description is too long.")
        val report = Report(randomId("rp_"), "reel", body.category, "OPEN", null, Instant.now().toString())
        catalogue.reelReports += ReelReport(report, reel, req.account, body.description)
        Reply.json(report)
    }

    // Analytics from the app. A reel_view counts a view of the reel it names; the rest are kept
    // as received for tests to look at.
    r.post("v1/events/batch") { req ->
        val batch = req.body<EventBatch>()
        if (batch.events.size > MAX_EVENTS) throw invalid("events", "At most $MAX_EVENTS events per batch.")
        batch.events.forEachIndexed { i, e ->
            if (e.type.isBlank()) throw invalid("events[$i].type", "Event type is required.")
            try { Instant.parse(e.at) } catch (_: DateTimeParseException) { throw invalid("events[$i].at", "at must be an ISO instant.") }
        }
        for (e in batch.events) {
            catalogue.events += req.account.id to e
            if (e.type == "reel_view") e.refId?.let { catalogue.reels[it] }?.let { it.views++ }
        }
        Reply.empty()
    }

    // Newest first.
    r.get("v1/favourites") { req ->
        val me = req.account
        val (page, info) = req.page(catalogue.favouritesOf(me).values.reversed())
        Reply.json(FavouriteList(page.map { Favourite(cardOf(it.host, me), it.notifyOnline, it.createdAt.toString()) }, info))
    }

    // Adding a favourite that is one already keeps its notify setting and date.
    r.put("v1/favourites/{hostId}") { req ->
        val host = hostOf(req.params.getValue("hostId"))
        val favs = catalogue.favouritesOf(req.account)
        if (host.id !in favs) favs[host.id] = FavouriteRecord(host, notifyOnline = true, createdAt = Instant.now())
        Reply.empty()
    }

    r.patch("v1/favourites/{hostId}") { req ->
        val body = req.body<FavouriteUpdate>()
        val fav = catalogue.favouritesOf(req.account)[req.params.getValue("hostId")]
            ?: throw ApiError(404, "FAVOURITE_NOT_FOUND", "That host is not in your favourites.")
        fav.notifyOnline = body.notifyOnline
        Reply.empty()
    }

    r.delete("v1/favourites/{hostId}") { req ->
        catalogue.favouritesOf(req.account).remove(req.params.getValue("hostId"))
        Reply.empty()
    }

    // The media the catalogue's URLs point at; open, as signed media URLs are.
    r.get("reel-media/{reelId}", Access.OPEN) { req ->
        val reel = catalogue.reels[req.params.getValue("reelId")] ?: throw ApiError(404, "NOT_FOUND", "No such media.")
        Reply(200, silentWav(reel.durationMs.coerceAtMost(3_000)), "audio/wav")
    }
    r.get("host-media/{hostId}/{n}", Access.OPEN) { req -> Reply(200, placeholderPng(hosts.keys.indexOf(req.params.getValue("hostId"))), "image/png") }
    r.get("banner-media/{bannerId}", Access.OPEN) { req ->
        Reply(200, placeholderPng(10 + catalogue.banners.indexOfFirst { it.id == req.params.getValue("bannerId") }), "image/png")
    }
}

private const val MAX_EVENTS = 100

/** A few hosts with reels, so that the start command's home and reels have something to show. */
private fun BackendStandIn.seedCatalogue() {
    data class Seed(val id: String, val name: String, val video: Long, val audio: Long, val rating: Double, val langs: List<String>, val status: String)
    val seeds = listOf(
        Seed("h_ananya", "Ananya", 60, 30, 4.8, listOf("hi", "en"), "online"),
        Seed("h_meera", "Meera", 80, 40, 4.6, listOf("ta", "en"), "online"),
        Seed("h_riya", "Riya", 50, 25, 4.2, listOf("bn", "hi"), "offline"),
    )
    for ((i, s) in seeds.withIndex()) {
        val host = Host(s.id, s.name, s.video, s.audio, rating = s.rating).apply {
            status = s.status
            languages = s.langs
            ratingCount = 20L + i * 7
            verified = i != 2
            bio = "Hi, I'm ${s.name}. Let's talk about music, films and food."
            joinedAt = Instant.parse("2024-0${i + 1}-01T00:00:00Z")
        }
        hosts[host.id] = host
        repeat(2) { n ->
            val id = "rl_${s.id.removePrefix("h_")}_$n"
            catalogue.reels[id] = ReelRecord(id, host, "${s.name}'s reel ${n + 1}", 15_000, Instant.parse("2024-06-0${i + 1}T1$n:00:00Z"))
        }
    }
}

// Test-facing members: set up the catalogue and look at what the app did to it.

/** Changes a host's catalogue fields (languages, rating, status…). */
fun BackendStandIn.updateHost(id: String, change: Host.() -> Unit): Host = synchronized(lock) { hosts.getValue(id).apply(change) }

/**
 * The host goes online, away or offline, as their app would say: the catalogue shows it, and every
 * user's app hears presence.update, the event host cards, reels and chat headers follow.
 */
fun BackendStandIn.setHostStatus(hostId: String, status: String): Unit = synchronized(lock) {
    val host = hosts.getValue(hostId)
    host.status = status.lowercase()
    val update = PresenceUpdate(host.id, status.uppercase(), host.acceptsVideo, host.acceptsAudio, host.acceptsChat)
    accounts.keys.forEach { emitTo(it, "presence.update", update) }
}

/** Publishes a reel of the host, newest of all, and returns its id. */
fun BackendStandIn.addReel(hostId: String, caption: String? = null, durationMs: Long = 12_000): String = synchronized(lock) {
    // Strictly after every other reel, so feeds order reels added in one millisecond as added.
    val latest = catalogue.reels.values.maxOfOrNull { it.publishedAt }?.plusMillis(1)
    val publishedAt = Instant.now().let { now -> if (latest != null && latest > now) latest else now }
    val reel = ReelRecord(randomId("rl_"), hosts.getValue(hostId), caption, durationMs, publishedAt)
    catalogue.reels[reel.id] = reel
    reel.id
}

/** Takes a reel down; what the app then asks of it answers 404. */
fun BackendStandIn.removeReel(reelId: String): Unit = synchronized(lock) { catalogue.reels.remove(reelId) }

/** The reel's (likes, views, shares). */
fun BackendStandIn.reelCounts(reelId: String): Triple<Long, Long, Long> = synchronized(lock) {
    catalogue.reels.getValue(reelId).let { Triple(it.likedBy.size.toLong(), it.views, it.shares) }
}

/** The client events the account has sent, oldest first. */
fun BackendStandIn.clientEvents(accountId: String): List<ClientEvent> = synchronized(lock) {
    catalogue.events.filter { it.first == accountId }.map { it.second }
}

/** The account's favourite host ids, each with its notify-online flag, oldest first. */
fun BackendStandIn.favourites(accountId: String): Map<String, Boolean> = synchronized(lock) {
    catalogue.favouritesOf(accounts.getValue(accountId)).mapValues { it.value.notifyOnline }
}

/** The categories of the reports filed on a reel. */
fun BackendStandIn.reelReports(reelId: String): List<String> = synchronized(lock) {
    catalogue.reelReports.filter { it.reel.id == reelId }.map { it.report.category }
}

/**
 * An 8x8 PNG of one solid colour, the [n]th of hues a golden angle apart: the placeholder art of
 * the stand-in's host photos and thumbnails (n = the host's place), banners (10 + place) and
 * stickers (20 + place).
 */
internal fun placeholderPng(n: Int): ByteArray {
    val image = BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)
    image.setRGB(0, 0, 8, 8, IntArray(64) { Color.HSBtoRGB(n * 0.381966f, 0.7f, 0.65f) }, 0, 8)
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}

/** [ms] of 8 kHz mono 16-bit silence as a WAV file: a small real media file the player can open. */
private fun silentWav(ms: Long): ByteArray {
    val rate = 8_000
    val data = (rate * ms / 1000).toInt() * 2
    val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()); putInt(36 + data); put("WAVE".toByteArray())
        put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(rate); putInt(rate * 2); putShort(2); putShort(16)
        put("data".toByteArray()); putInt(data)
    }
    return ByteArrayOutputStream(44 + data).apply { write(header.array()); write(ByteArray(data)) }.toByteArray()
}
