package app.billing

import android.app.Activity
import app.navigation.PaymentManager

/**
 * The coin purchase as the top-up sheet starts it: [PaymentManager.startPayment] for a package,
 * with the coupon only when the sheet has validated it.
 */
object BillingFlow {
    /**
     * Creates the order and opens the checkout; returns once the checkout is open, not paid. The
     * outcome arrives later on [PaymentManager.currentOrderState].
     */
    suspend fun purchase(activity: Activity, packageId: String, coupon: String?) {
        // startPayment takes the coupon as text; no coupon is "", which the order request sends
        // as none, like a blank one.
        PaymentManager.startPayment(activity, packageId, coupon.orEmpty())
    }
}
