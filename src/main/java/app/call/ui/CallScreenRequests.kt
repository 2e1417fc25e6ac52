package app.call.ui

import androidx.compose.runtime.State
import com.valvofen.core.api.Api
import com.valvofen.core.api.Call
import com.valvofen.core.api.CallList
import com.valvofen.core.api.CallRating
import com.valvofen.core.api.CoinPackage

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
 * POST v1/calls/{callId}/rating. The screen's feedback tags are not part of this request (the
 * callers pass none), so [CallRating.tags] stays null.
 */
suspend fun Api.rateCall(callId: String, stars: Int, comment: String?) {
    postCallsByCallIdRating(CallRating(stars.toLong(), null, comment), callId)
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
