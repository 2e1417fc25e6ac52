/*
 * Backend stand-in: GET and PATCH v1/me, the signed-in user's own profile, on the in-memory
 * server. It is not the real server, which can't be had.
 */
package backend

import com.valvofen.core.api.UserProfile
import com.valvofen.core.api.UserProfileUpdate
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeParseException

/** The account as the profile DTO. Fields onboarding has not filled yet go out empty, since the
 *  DTO requires them. */
internal fun BackendStandIn.profileOf(a: Account) = UserProfile(
    id = a.id,
    displayName = a.displayName ?: "",
    avatarUrl = a.avatarUploadId?.let { "${baseUrl}media/$it" },
    dob = a.dob?.toString() ?: "",
    languages = a.languages,
    locale = a.locale,
    status = a.status,
    consents = a.consents.toList(),
    createdAt = a.createdAt.toString(),
    emailMasked = a.emailMasked,
)

/**
 * PATCH changes only the fields sent. Every field is checked before any is stored, so a rejected
 * update leaves the profile as it was.
 */
internal fun BackendStandIn.meEndpoints(r: Router) {
    r.get("v1/me") { req -> Reply.json(profileOf(req.account)) }

    r.patch("v1/me") { req ->
        val update = req.body<UserProfileUpdate>()
        val account = req.account
        val name = update.displayName?.trim()?.also {
            if (it.length !in 1..MAX_NAME) throw invalid("display_name", "Name must be 1 to $MAX_NAME characters.")
        }
        val dob = update.dob?.let { parseDob(it) }
        val avatar = update.avatarUploadId?.also { id ->
            // The avatar must be an upload of this user that was completed.
            uploads[id]?.takeIf { it.owner == account && it.completed }
                ?: throw invalid("avatar_upload_id", "Unknown or unfinished upload.")
        }
        val languages = update.languages?.map { it.trim() }?.filter { it.isNotEmpty() }?.distinct()
        val locale = update.locale?.trim()?.also { if (it.isEmpty()) throw invalid("locale", "Locale must not be empty.") }

        name?.let { account.displayName = it }
        dob?.let { account.dob = it }
        avatar?.let { account.avatarUploadId = it }
        languages?.let { account.languages = it }
        locale?.let { account.locale = it }
        Reply.json(profileOf(account))
    }
}

private const val MAX_NAME = 40

/** An ISO date in the past; under 18 is UNDERAGE, the code the app's age step looks for. */
private fun parseDob(text: String): LocalDate {
    val dob = try {
        LocalDate.parse(text.trim())
    } catch (_: DateTimeParseException) {
        throw invalid("dob", "Date of birth must be YYYY-MM-DD.")
    }
    if (dob.isAfter(LocalDate.now())) throw invalid("dob", "Date of birth is in the future.")
    if (Period.between(dob, LocalDate.now()).years < 18) throw ApiError(400, "UNDERAGE", "You must be 18 or older.")
    return dob
}
