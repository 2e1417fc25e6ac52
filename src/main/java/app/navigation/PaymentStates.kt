package app.navigation

/**
 * Where the coin purchase in progress stands, as [PaymentManager.orderFlow] holds it: nothing
 * ([PaymentReset]), the checkout open ([Paying]), the server confirming ([Verifying]), then
 * [Success] or [Failed]. Sealed, so the payment status screen's `when` covers every state.
 */
sealed interface Holder

/**
 * No purchase in progress: the state before the first one and after the status screen is left.
 * Named as the Java caller (ClearStateAction) names it; Kotlin callers say [IdleState].
 */
object PaymentReset : Holder

// The payment code and screens call the states by these names; the classes are the ones declared
// in PayingState.kt and its siblings.
typealias IdleState = PaymentReset
typealias PayingState = Paying
typealias VerifyingState = Verifying
typealias SuccessState = Success
typealias FailedState = Failed

/** The payment-done screen's download button gets the success state: its order is the one whose
 *  GST invoice it opens. */
typealias InvoiceRequest = Success
