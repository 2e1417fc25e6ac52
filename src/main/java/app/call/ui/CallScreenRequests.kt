package app.call.ui

import androidx.compose.runtime.State
import com.valvofen.core.api.Api
import com.valvofen.core.api.Call
import com.valvofen.core.api.CallList
import com.valvofen.core.api.CallRating
import com.valvofen.core.api.CoinPackage
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.currentCoroutineContext

// The requests and parameter types behind the call-ended screen and the calls list, under the
// names those screens call them by.

/** A screen callback that takes nothing: what runs after a rating went through. */
typealias Action = () -> Unit

/**
 * The chosen star count as the rating screen holds it (a MutableIntState, which is a State<Int>);
 * 0 means no star picked yet.
 */
typealias RatingStateValue = State<Int>

/** GET v1/calls/{callId}: one call with its end reason, for the call-ended screen. */
suspend fun Api.getCall(callId: String): Call = getCallsByCallId(callId)

/**
 * POST v1/calls/{callId}/rating, with the feedback tags the screen's [FeedbackTags] holds when the
 * rating runs in its runner (none picked, or no such element, sends null).
 */
suspend fun Api.rateCall(callId: String, stars: Int, comment: String?) {
    val tags = currentCoroutineContext()[FeedbackTags]?.selected?.value?.takeIf { it.isNotEmpty() }
    postCallsByCallIdRating(CallRating(stars.toLong(), tags, comment), callId)
}

/**
 * The call-ended screen's picked feedback tags, carried in its runner's coroutine context. The
 * decompiled rating chain (callRatingBar → LoginFlowAction → SubmitRatingAction → [rateCall])
 * passes stars and comment only, so the tags ride along with the coroutine that submits them.
 */
class FeedbackTags(val selected: State<List<String>>) : AbstractCoroutineContextElement(FeedbackTags) {
    companion object Key : CoroutineContext.Key<FeedbackTags>
}

/**
 * GET v1/calls for the calls list: [outcome] is the list's tab, sent as the server's `outcome`
 * filter; the list asks by a Double page size, which the request sends as a whole number.
 */
suspend fun Api.fetchCalls(cursor: String?, outcome: String?, limit: Double): CallList =
    getCalls(outcome, cursor, limit.toLong())

/**
 * The package a top-up sheet has chosen, under the name showPaymentSheet declares its state with
 * (`mutableStateOf<Corner?>(null)`, handed to CoinTopUpSheet as its `selectedPackage`).
 */
typealias Corner = CoinPackage
