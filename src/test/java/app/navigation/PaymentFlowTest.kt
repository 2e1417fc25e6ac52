package app.navigation

import android.app.Activity
import android.os.Looper
import app.billing.BillingFlow
import app.call.ui.getOrder
import app.call.ui.loadPackages
import app.call.ui.loadWallet
import app.call.ui.walletTransactions
import app.network.callApi
import app.testing.TestBackend
import app.testing.TestBackend.signIn
import app.upload.ApiException
import backend.expireOrder
import backend.orderStatus
import backend.razorpayKeyId
import backend.razorpayKeySecret
import backend.wallet
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.TestCheckout
import com.valvofen.core.api.CouponValidate
import com.valvofen.core.api.OrderCreate
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The coin purchase against the backend stand-in and the Razorpay checkout stand-in: packages,
 * coupon, order, checkout, verify, status. The checkout reports to the activity that opened it; the
 * app's MainActivity is not written yet, so [CheckoutActivity] receives the result here and the
 * tests take the verify step that its listener is to start.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentFlowTest {
    companion object {
        private val backend get() = TestBackend.backend

        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    /** The activity a checkout reports to, recording what it got. */
    class CheckoutActivity : Activity(), PaymentResultWithDataListener {
        var paid: PaymentData? = null
        var errorCode: Int? = null
        var errorResponse: String? = null

        override fun onPaymentSuccess(razorpayPaymentId: String, paymentData: PaymentData) {
            paid = paymentData
        }

        override fun onPaymentError(code: Int, response: String, paymentData: PaymentData) {
            errorCode = code
            errorResponse = response
        }
    }

    @After fun backToUnpaid() {
        TestCheckout.cancelAll()
        PaymentManager.orderFlow.value = IdleState
    }

    /** Starts a purchase as the top-up sheet does and lets the checkout's result arrive. */
    private fun buy(packageId: String, coupon: String?): CheckoutActivity {
        val activity = Robolectric.buildActivity(CheckoutActivity::class.java).setup().get()
        runBlocking { BillingFlow.purchase(activity, packageId, coupon) }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test fun theWalletOffersPackagesWithTheTaggedOneFirstAndChecksCoupons() = runBlocking {
        signIn("pia")
        val packages = loadPackages().items
        assertTrue(packages.size >= 2)
        // The grid picks the first tagged package.
        assertEquals("pk_250", packages.first { it.tag != null }.id)

        val ok = callApi { postCouponsValidate(CouponValidate("weekend20", "pk_250")) }
        assertTrue(ok.valid)
        assertEquals(50, ok.bonusCoins)
        assertFalse(callApi { postCouponsValidate(CouponValidate("NOPE", "pk_250")) }.valid)
    }

    @Test fun anOrderIsCreatedOncePerIdempotencyKey() = runBlocking {
        signIn("raj")
        val first = callApi { postPaymentsOrders(OrderCreate("pk_100", null), "key-1") }
        assertEquals(first.id, callApi { postPaymentsOrders(OrderCreate("pk_100", null), "key-1") }.id)
        // The app's own request makes a fresh key each time, so two purchases are two orders.
        assertNotEquals(callApi { createOrder("pk_100", "") }.id, callApi { createOrder("pk_100", " ") }.id)
        assertEquals("CREATED", first.status)
        assertEquals("pk_100", first.coinPackage.id)
        assertNotNull(first.checkout)
    }

    @Test fun aCancelledCheckoutLeavesTheOrderUnpaid() {
        signIn("sam")
        val activity = buy("pk_100", null)
        val order = (PaymentManager.currentOrderState.value as PayingState).order
        assertEquals(order, PaymentManager.currentOrder())

        // The stand-in's default: the user backed out, nothing was paid.
        assertEquals(Checkout.PAYMENT_CANCELED, activity.errorCode)
        assertEquals("payment_cancelled", JSONObject(activity.errorResponse!!).getJSONObject("error").getString("reason"))
        assertNull(activity.paid)
        assertEquals("CREATED", backend.orderStatus(order.id))
        assertEquals(0, backend.wallet("sam@example.com").totalCoins)

        // A made-up payment doesn't pass the server's check, and fails the order.
        val checkout = order.checkout!!
        val error = runCatching {
            runBlocking { callApi(VerifyRazorpayPayment(order, "pay_madeup", "00ff", checkout.gatewayOrderId)) }
        }.exceptionOrNull() as ApiException
        assertEquals("PAYMENT_VERIFICATION_FAILED", error.errorCode)
        assertEquals("FAILED", backend.orderStatus(order.id))

        // The status screen's check then finds the order failed, and no coins were added.
        runBlocking { PaymentManager.publishCurrentOrder() }
        val failed = PaymentManager.currentOrderState.value as FailedState
        assertEquals("FAILED", failed.order!!.status)
        assertEquals(0, runBlocking { loadWallet() }.totalCoins)
    }

    @Test fun anUnpaidOrderThatExpiresEndsFailed() {
        signIn("tia")
        buy("pk_100", null)
        val order = PaymentManager.currentOrder()!!
        backend.expireOrder(order.id)
        val outcome = runBlocking { PaymentManager.pollOrderStatus(order) }
        assertEquals("EXPIRED", (outcome as FailedState).order!!.status)
    }

    @Test fun aPaidCheckoutIsVerifiedAndTheCoinsCredited() {
        signIn("uma")
        // Only test code can make the checkout stand-in pay.
        TestCheckout.payWith(backend.razorpayKeyId, backend.razorpayKeySecret)
        val activity = buy("pk_250", "WEEKEND20")
        val order = PaymentManager.currentOrder()!!
        val paid = activity.paid!!
        assertEquals(order.checkout!!.gatewayOrderId, paid.orderId)
        // Paying is not enough: nothing is credited before the server has checked the payment.
        assertEquals("CREATED", backend.orderStatus(order.id))

        val verified = runBlocking { callApi(VerifyRazorpayPayment(order, paid.paymentId, paid.signature, paid.orderId)) }
        assertEquals("CREDITED", verified.status)
        assertEquals(250, verified.coinsCredited)
        // 25 bonus coins of the package and 20 % of 250 from the coupon.
        assertEquals(75, verified.bonusCredited)
        assertNotNull(verified.invoiceNo)
        // A repeated verify credits nothing more.
        runBlocking { callApi(VerifyRazorpayPayment(order, paid.paymentId, paid.signature, paid.orderId)) }
        assertEquals(325, backend.wallet("uma@example.com").totalCoins)

        // The status screen's later check sees the credited order.
        runBlocking { PollOrderStatus(order).invoke(this) }
        assertEquals(order.id, (PaymentManager.currentOrderState.value as SuccessState).order.id)

        val wallet = runBlocking { loadWallet() }
        assertEquals(250, wallet.paidCoins)
        assertEquals(75, wallet.bonusCoins)
        val purchase = runBlocking { walletTransactions("PURCHASE", null) }.items.single()
        assertEquals(order.id, purchase.refId)
        assertEquals(verified.invoiceNo, runBlocking { getOrder(purchase) }.invoiceNo)
    }
}
