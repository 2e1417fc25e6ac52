/*
 * Exercises three wallet screens against TestBackend: paymentStatus following PaymentManager's
 * order flow, transactionList and transactionDetail swapped by a state that holds the opened
 * entry, and WalletFooter's coupon carried into an order. PaymentManager.orderFlow is global, so
 * whatever state a test leaves there is reset by noOrder after each test. Every test stops the
 * main clock and moves frames through awaitText and settle.
 */
package app.call.ui

import app.testing.awaitText
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.runtime.remember
import app.ui.rememberScope
import backend.orderCoupon
import app.navigation.FailedState
import app.navigation.IdleState
import app.navigation.PaymentManager
import app.navigation.SuccessState
import app.navigation.VerifyRazorpayPayment
import app.network.callApi
import app.testing.TestBackend
import app.testing.TestTheme
import app.testing.settle
import backend.grantCoins
import backend.razorpayKeySecret
import backend.razorpaySignature
import com.valvofen.core.api.OrderCreate
import com.valvofen.core.api.WalletTxn
import com.valvofen.user.App
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The payment status screen over PaymentManager's states, and the ledger opening a transaction. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = App::class)
class WalletScreensTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Without this reset, a Failed or Success state would show up on the next test's screen.
     */
    @After fun noOrder() {
        PaymentManager.orderFlow.value = IdleState
    }

    @Test fun thePaymentStatusFollowsTheOrder() {
        TestBackend.signIn("wallet-status-1")
        val backend = TestBackend.backend
        // A paid order, verified with what the Razorpay checkout would have signed.
        val created = runBlocking { callApi { postPaymentsOrders(OrderCreate("pk_100", null), "status-test") } }
        val gatewayOrderId = created.checkout!!.gatewayOrderId
        // The signature is computed from the gateway order id, the payment id and the backend's
        // key secret, which is what verification checks.
        val signature = razorpaySignature(gatewayOrderId, "pay_status1", backend.razorpayKeySecret)
        val paid = runBlocking { callApi(VerifyRazorpayPayment(created, "pay_status1", signature, gatewayOrderId)) }

        // support starts non-null, so the assertion proves the click wrote the order id into it.
        var support: String? = "none"
        var retries = 0
        // Set before setContent, so the very first frame already shows the failed state.
        PaymentManager.orderFlow.value = FailedState(created, "Card declined")
        rule.mainClock.autoAdvance = false
        rule.setContent { TestTheme { paymentStatus(onDone = {}, onRetry = { retries++ }, onSupport = { support = it }) } }
        rule.awaitText("Payment didn't go through")
        rule.onNodeWithText("Card declined").assertExists()
        rule.onNodeWithText("Contact support").performClick()
        // onSupport receives the failed order's id.
        assertEquals(created.id, support)

        PaymentManager.orderFlow.value = SuccessState(paid)
        // The heading adds credited and bonus coins; for example, 100 credited and 20 bonus would
        // read 120 coins added.
        rule.awaitText("${paid.coinsCredited + paid.bonusCredited} coins added")
        // The order label is the id's first eight characters in upper case; substring matching
        // lets the node hold other text too.
        rule.onNodeWithText("Order ${paid.id.take(8).uppercase()}", substring = true).assertExists()
        rule.onNodeWithText("Download invoice").assertExists()

        // With no order in progress the screen has nothing to show and leaves through onRetry.
        PaymentManager.orderFlow.value = IdleState
        rule.settle()
        // retries is 1 because, in this sequence, only the Idle state calls onRetry.
        assertEquals(1, retries)
    }

    @Test fun theLedgerOpensATransactionAndItsDetailAsksForHelpAboutIt() {
        val me = TestBackend.signIn("wallet-ledger-1").account.id
        TestBackend.backend.grantCoins(me, 7, description = "Welcome grant")
        // opened is Compose state, so setting it from onOpen recomposes into the detail screen.
        var opened by mutableStateOf<WalletTxn?>(null)
        var help: String? = null
        rule.mainClock.autoAdvance = false
        rule.setContent {
            TestTheme {
                // The local copy lets the null check smart-cast the delegated property.
                val txn = opened
                if (txn == null) transactionList(onBack = {}, onOpen = { opened = it })
                else transactionDetail(txn, onBack = {}, onHelp = { help = it })
            }
        }
        rule.awaitText("Welcome grant")
        rule.onNodeWithText("Welcome grant").performClick()
        rule.awaitText("Get help with this")
        assertEquals("Welcome grant", opened!!.description)
        // The amount matches the grant of 7 made above.
        rule.onNodeWithText("+7 coins").assertExists()
        rule.onNodeWithText("Get help with this").performClick()
        // A grant refers to nothing else, so help is asked about the entry itself.
        assertEquals(opened!!.refId ?: opened!!.id, help)
    }

    /** The wallet footer's coupon: checked for the chosen package, then sent with its order. */
    @Test fun anAppliedCouponGoesWithTheOrder() {
        TestBackend.signIn("wallet-coupon-1")
        rule.mainClock.autoAdvance = false
        rule.setContent {
            TestTheme {
                // pk_250 is preset as the chosen package, so the coupon is checked against it.
                WalletFooter(rememberScope(), rule.activity, remember { mutableStateOf(null) }, {}, remember { mutableStateOf("pk_250") }, remember { mutableStateOf(null) }, {})
            }
        }
        // The footer's only text field is the coupon input; the code is typed in lower case and
        // shows up in upper case once applied.
        rule.onNode(hasSetTextAction()).performTextInput("weekend20")
        rule.onNodeWithText("Apply").performClick()
        rule.awaitText("WEEKEND20 applied: +50 bonus coins.")
        rule.onNodeWithText("Buy coins").performClick()
        // The checkout answers unpaid, so the order ends Failed; it was made all the same.
        val order = { (PaymentManager.currentOrderState.value as? FailedState)?.order ?: PaymentManager.currentOrder() }
        val until = System.currentTimeMillis() + 10_000
        // Polls every 10 ms, settling frames in between, and fails after 10 seconds with no order.
        while (order() == null) { check(System.currentTimeMillis() < until) { "no order" }; rule.settle(); Thread.sleep(10) }
        // The backend kept the coupon on the order in upper case, as the footer showed it.
        assertEquals("WEEKEND20", TestBackend.backend.orderCoupon(order()!!.id))
    }
}
