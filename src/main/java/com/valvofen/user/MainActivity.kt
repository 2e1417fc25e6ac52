package com.valvofen.user

import android.content.Intent
import androidx.activity.compose.setContent
import app.navigation.ScreenContent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.lifecycleScope
import app.navigation.FailedState
import app.navigation.PaymentManager
import app.navigation.PaymentTask
import app.navigation.ResolveOrderStatus
import app.navigation.VerifyingState
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The app's one activity: it hosts the Compose root and is the activity the coin purchase hands
 * to Razorpay's checkout, so the checkout's result comes back here.
 *
 * Notifications and the call service open it through the launcher intent with a `deep_link`
 * extra; as a singleTop launcher it gets that link in onCreate on a cold start and in
 * onNewIntent while it runs. The link waits in [pendingDeepLink] until the root's deep-link
 * effect opens it (once the user is past splash and sign-in) and clears it.
 */
class MainActivity : ComponentActivity(), PaymentResultWithDataListener {

    /** A Java field because the root's deep-link effect (Java) clears it through setValue. */
    @JvmField
    val pendingDeepLink = MutableStateFlow<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The root scaffold pads for the status and navigation bars itself.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        readDeepLink(intent)
        // The root: AppTheme.ThemeProvider(null) { PaymentScreen(this) }, the body that
        // app.navigation.ScreenContent (index 1) holds.
        setContent(content = bridge.slot(Z.a_2(ScreenContent(this, 1), true, -1189966061)))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        readDeepLink(intent)
    }

    /**
     * The `deep_link` extra, else the intent's data URI. A blank extra (a notification without a
     * link) leaves any waiting link as it is.
     */
    private fun readDeepLink(intent: Intent?) {
        val link = intent?.getStringExtra("deep_link")?.takeIf { it.isNotBlank() }
            ?: intent?.dataString?.takeIf { it.isNotBlank() }
            ?: return
        pendingDeepLink.value = link
    }

    /**
     * The checkout took the payment: the server verifies it (Verifying until then) and credits
     * the coins, or the order is polled when the verify call fails.
     */
    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        // No order in flight means the result belongs to a purchase this process no longer tracks.
        val order = PaymentManager.currentOrder() ?: return
        PaymentManager.orderFlow.value = VerifyingState(order)
        val verify = PaymentTask(
            0,
            paymentData?.paymentId ?: razorpayPaymentId,
            paymentData?.signature,
            paymentData?.orderId,
            order,
        )
        lifecycleScope.launch { ResolveOrderStatus(verify, order).invoke(this) }
    }

    /**
     * The user closing the checkout fails the purchase at once; any other error may still have
     * taken the money, so the order's status is polled (PaymentTask without ids answers PENDING).
     */
    override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
        val order = PaymentManager.currentOrder() ?: return
        if (code == Checkout.PAYMENT_CANCELED) {
            PaymentManager.orderFlow.value = FailedState(order, "Payment cancelled. No coins were added.")
            return
        }
        PaymentManager.orderFlow.value = VerifyingState(order)
        val poll = PaymentTask(0, null, null, null, order)
        lifecycleScope.launch { ResolveOrderStatus(poll, order).invoke(this) }
    }
}
