/*
 * Backend stand-in: the records the in-memory server keeps (accounts, sessions, uploads). It is
 * not the real server, which can't be had.
 */
package backend

import com.valvofen.core.api.Consent
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.util.Base64

/**
 * A user account, created on its first Google sign-in and keyed by the token's sub. Fields stay
 * mutable so tests can look at, or set up, what the app changed.
 */
class Account(val id: String, val googleSub: String, var email: String, val createdAt: Instant) {
    /** Null until the user picks one in onboarding; the Google name is only a suggestion. */
    var displayName: String? = null
    var dob: LocalDate? = null
    var languages: List<String> = emptyList()
    var locale: String = "en"
    var avatarUploadId: String? = null
    val consents = mutableListOf<Consent>()
    var suspension: Suspension? = null

    /** Onboarding ends when PATCH v1/me has stored a date of birth, the one field the app's
     *  consent step sends; a later part may also require the terms consent here. */
    val onboardingRequired: Boolean get() = dob == null

    /** A suspension whose end has passed no longer counts. */
    val activeSuspension: Suspension?
        get() = suspension?.takeIf { s -> s.until?.let { runCatching { Instant.parse(it) > Instant.now() }.getOrDefault(true) } ?: true }

    val status: String get() = if (activeSuspension != null) "suspended" else "active"

    /** "jane@gmail.com" as "j***@gmail.com", the way profiles show it. */
    val emailMasked: String get() = email.take(1) + "***@" + email.substringAfter('@')
}

/** Why and until when (ISO instant, null for indefinitely) an account is suspended. */
class Suspension(val reason: String, val until: String?)

/** One signed-in device: its current access and refresh tokens, both replaced on refresh. */
class Session(val id: String, val account: Account, val deviceId: String) {
    /** What the device said of itself at sign-in, for the devices list. */
    var device: com.valvofen.core.api.Device? = null
    /** The last request made with this session's token. */
    var lastSeenAt: Instant = Instant.now()
    var accessToken: String = ""
    var accessExpiresAt: Instant = Instant.EPOCH
    var refreshToken: String = ""
    /** The FCM token the device registered for pushes, if any. */
    var pushToken: String? = null
}

/** An upload ticket and, once the PUT arrived, its bytes. */
class Upload(val id: String, val owner: Account, val purpose: String, val contentType: String, val sizeBytes: Long, val expiresAt: Instant) {
    var bytes: ByteArray? = null
    var etag: String? = null
    var completed = false
}

/** A short-lived proof of a fresh Google sign-in, for the endpoints that ask for one. */
class StepUp(val account: Account, val expiresAt: Instant)

private val random = SecureRandom()

/** Opaque random token, URL-safe, so a client can't read anything from it. */
internal fun randomToken(bytes: Int = 32): String =
    ByteArray(bytes).also(random::nextBytes).let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

/** Short random id with a type prefix ("u_", "up_"…), readable in test logs. */
internal fun randomId(prefix: String): String =
    prefix + ByteArray(6).also(random::nextBytes).joinToString("") { "%02x".format(it) }
