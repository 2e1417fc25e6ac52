package app.support

import app.navigation.PaymentManager
import com.valvofen.core.api.Api
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The requests IndexedSuspendLambda's indexes 0-4 build as `X(2, null)` (a suspend lambda's arity
// and completion). Nothing in the tree builds indexes 0-4; the FAQ and terms pages are the two
// argument-less fetches the tree has.

/** [FaqFetcher] (GET v1/faq for the user app) as the suspend lambda `FaqPageCall(2, null)`. */
@Suppress("UNUSED_PARAMETER")
internal fun FaqPageCall(arity: Int, completion: Continuation<*>?): suspend (Api) -> Any? = FaqFetcher

/** The terms page (GET v1/pages/terms, the slug the consents use) as `TermsPageCall(2, null)`. */
@Suppress("UNUSED_PARAMETER")
internal fun TermsPageCall(arity: Int, completion: Continuation<*>?): suspend (Api) -> Any? = { api -> api.getPagesBySlug("terms") }

/**
 * Stands for the requests of indexes 0-2 (OtpVerifyCall, NotificationChannelsCall,
 * OnboardingCatalogCall): nothing in the tree shows what they fetch (the Api has no OTP, channel
 * or catalogue call taking no argument) and nothing builds those indexes, so running one fails
 * loudly rather than fetching a guess.
 */
private fun unknownRequest(name: String): suspend (Api) -> Any? =
    { throw UnsupportedOperationException("$name: nothing shows which request this is") }

@Suppress("UNUSED_PARAMETER")
internal fun OtpVerifyCall(arity: Int, completion: Continuation<*>?) = unknownRequest("OtpVerifyCall")

@Suppress("UNUSED_PARAMETER")
internal fun NotificationChannelsCall(arity: Int, completion: Continuation<*>?) = unknownRequest("NotificationChannelsCall")

@Suppress("UNUSED_PARAMETER")
internal fun OnboardingCatalogCall(arity: Int, completion: Continuation<*>?) = unknownRequest("OnboardingCatalogCall")

/**
 * [PaymentManager.publishCurrentOrder] as IndexedSuspendLambda 12 calls it, from a plain frame
 * with its own continuation: answers Unit, or COROUTINE_SUSPENDED when the status fetch suspends
 * (the outcome then reaches [continuation]).
 */
internal fun PaymentManager.publishCurrentOrder(continuation: Continuation<*>): Any? {
    val block: suspend () -> Unit = { publishCurrentOrder() }
    @Suppress("UNCHECKED_CAST")
    return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
