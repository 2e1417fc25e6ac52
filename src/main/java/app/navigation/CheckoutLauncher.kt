package app.navigation

import android.app.Activity
import com.valvofen.core.api.Order

/**
 * Opens the Razorpay checkout for an order: [PaymentRoutes.openCheckout] under the name
 * [PaymentManager] calls it by. The result reaches the activity, which must implement Razorpay's
 * PaymentResultWithDataListener.
 */
internal object CheckoutLauncher {
    fun openCheckout(activity: Activity, order: Order) = PaymentRoutes.INSTANCE.openCheckout(activity, order)
}
