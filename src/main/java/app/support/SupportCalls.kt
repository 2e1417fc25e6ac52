/*
 * The support and settings screens' requests under the names their callers use: the
 * request objects that actions hand to callApi, and the loaders of SettingsSheets.kt. Each hands on
 * to the request code of its file (GetBlocksAction, MeSessionsFetcher, postTicketReply…), so a
 * request is built in one place whichever name reaches it.
 */
package app.support

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.network.callApi
import app.ui.PageOf
import com.valvofen.core.api.Api
import com.valvofen.core.api.AuthResult
import com.valvofen.core.api.BlockList
import com.valvofen.core.api.DeleteRequestResult
import com.valvofen.core.api.FaqList
import com.valvofen.core.api.Notification
import com.valvofen.core.api.NotificationList
import com.valvofen.core.api.Page
import com.valvofen.core.api.Session
import com.valvofen.core.api.StepUpRequest
import com.valvofen.core.api.Ticket
import com.valvofen.core.api.TicketMessage

/** A request object started by its owner with no arguments: `NotificationsFetcher(api, cursor)()`. */
interface OnLaunch {
    suspend operator fun invoke(): Any
}

/** Signs out every other device: the devices screen's "Sign out all others". */
typealias LogoutOthersAction = RevokeOtherSessionsContinuation

/** Signs out one device of the list. */
typealias RevokeSessionAction = DeleteSessionContinuation

/** A ticket reply as the request object of the ticket screen; the draft holder is read when it runs. */
@Suppress("UNCHECKED_CAST")
fun TicketReplyCall(ticketId: String, replyText: MutableState<String>): suspend (Api) -> TicketMessage =
    { api -> postTicketReply(api, ticketId, replyText as MutableState<String?>) as TicketMessage }

/** Blocks a host or user ("host" / "user" and its id), as the report screen's "also block" does. */
fun BlockAccountCall(targetType: String, targetId: String): suspend (Api) -> Unit =
    { api -> blockUser(api, targetType, targetId) }

/**
 * The report itself: [reason] holds the picked category (required), [details] the optional text,
 * [callId] the call it happened on (empty when none). This is the order ReportSubmitter hands them
 * in (its statusState is the report screen's reason, its errorState the details); the holders are
 * typed loosely because the decompiled chain declares them the other way round, which erasure
 * lets through.
 */
@Suppress("UNCHECKED_CAST")
fun SubmitReportCall(
    targetType: String,
    targetId: String,
    callId: String,
    reason: MutableState<*>,
    details: MutableState<*>,
): suspend (Api) -> com.valvofen.core.api.Report =
    { api -> submitReport(api, targetType, targetId, callId, reason as MutableState<String?>, details as MutableState<String>) }

/**
 * The delete-account request from a fresh Google ID token: the server wants a step-up token (POST
 * v1/auth/step-up) for it, not the ID token, so the exchange comes first. The step-up token is
 * short-lived and used once, hence one request object for both steps.
 */
fun DeleteAccountCall(idToken: String): suspend (Api) -> DeleteRequestResult = { api ->
    val stepUp = api.postAuthStepUp(StepUpRequest(idToken))
    DeleteAccountCall(api, stepUp.stepUpToken)
}

/** Google sign-in (signInWithGoogle) as the request object of the sign-in screen's action. */
fun GoogleSignInCall(idToken: String): suspend (Api) -> AuthResult = { api -> signInWithGoogle(api, idToken) }

/** One inbox page from [cursor] (null for the first), as a request object for callApi. */
fun NotificationsFetcher(cursor: String?): suspend (Api) -> NotificationList =
    { api -> NotificationsFetcher(api, cursor)() as NotificationList }

/** The blocked list (GetBlocksAction). */
suspend fun loadBlocks(): BlockList = callApi(GetBlocksAction()) as BlockList

/** This account's signed-in devices (MeSessionsFetcher). */
@Suppress("UNCHECKED_CAST")
suspend fun loadSessions(): List<Session> = callApi(MeSessionsFetcher) as List<Session>

/** The user app's FAQ (FaqFetcher). */
suspend fun loadUserFaq(): FaqList = callApi(FaqFetcher) as FaqList

/** A legal or help page by slug (PagesFetchCoroutine). */
suspend fun loadPage(slug: String): Page = callApi(PagesFetchCoroutine.create(mutableStateOf(slug))) as Page

/** A ticket with its thread (loadTicketById). */
suspend fun loadTicket(ticketId: String): Ticket = loadTicketById(ticketId)

/** One inbox page for the paged list (NotificationFetchCoroutine): the items and the cursor of the next page. */
suspend fun loadNotifications(cursor: String?): PageOf<Notification> = NotificationFetchCoroutine()(cursor)
