package com.valvofen.user

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.billing.BillingFlow
import app.call.ui.loadWallet
import app.navigation.FailedState
import app.navigation.IdleState
import app.navigation.PaymentManager
import app.navigation.SuccessState
import app.testing.TestBackend
import app.testing.TestBackend.signIn
import backend.orderStatus
import backend.razorpayKeyId
import backend.razorpayKeySecret
import com.razorpay.TestCheckout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The launcher activity: the link a notification opens it with waits in pendingDeepLink, and the
 * Razorpay checkout's result, which reaches it, moves the purchase's state.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        private val backend get() = TestBackend.backend

        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    /** Activities launched by a test; destroyed after it, so their root stops with them. */
    private val launched = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()

    private fun launch(intent: Intent? = null) =
        (if (intent == null) Robolectric.buildActivity(MainActivity::class.java) else Robolectric.buildActivity(MainActivity::class.java, intent))
            .setup().also { launched += it }

    @After fun backToUnpaid() {
        launched.forEach { it.pause().stop().destroy() }
        // What the roots' end queued runs now: see AppRootTest.close.
        shadowOf(Looper.getMainLooper()).idle()
        TestCheckout.cancelAll()
        PaymentManager.orderFlow.value = IdleState
    }

    /** Runs the main looper until [done] holds, or fails after 10 s. */
    private fun awaitMain(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out waiting for $what: ${PaymentManager.orderFlow.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test fun theDeepLinkExtraWaitsInPendingDeepLink() {
        val launch = Intent(Intent.ACTION_MAIN).putExtra("deep_link", "app://app.valvofen.example/hosts/h1")
        val controller = launch(launch)
        val activity = controller.get()
        assertEquals("app://app.valvofen.example/hosts/h1", activity.pendingDeepLink.value)

        // A notification tapped while the app runs reaches the same (singleTop) activity.
        controller.newIntent(Intent().putExtra("deep_link", "wallet"))
        assertEquals("wallet", activity.pendingDeepLink.value)
        // A notification without a link (the services send "") leaves the waiting one.
        controller.newIntent(Intent().putExtra("deep_link", ""))
        assertEquals("wallet", activity.pendingDeepLink.value)
        // A VIEW intent's data is a link too.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://app.valvofen.example/calls")))
        assertEquals("app://app.valvofen.example/calls", activity.pendingDeepLink.value)
    }

    @Test fun aPlainLaunchHasNoLink() {
        val activity = launch().get()
        assertNull(activity.pendingDeepLink.value)
    }

    @Test fun aCancelledCheckoutFailsThePurchase() {
        signIn("nia")
        val activity = launch().get()
        runBlocking { BillingFlow.purchase(activity, "pk_100", null) }
        awaitMain("the cancelled result") { PaymentManager.orderFlow.value is FailedState }
        val failed = PaymentManager.orderFlow.value as FailedState
        assertEquals("CREATED", backend.orderStatus(failed.order!!.id))
        assertEquals(0, runBlocking { loadWallet() }.totalCoins)
    }

    @Test fun aPaidCheckoutIsVerifiedFromTheActivity() {
        signIn("ola")
        // Only test code can make the checkout stand-in pay.
        TestCheckout.payWith(backend.razorpayKeyId, backend.razorpayKeySecret)
        val activity = launch().get()
        runBlocking { BillingFlow.purchase(activity, "pk_100", null) }
        awaitMain("the verified order") { PaymentManager.orderFlow.value is SuccessState }
        val order = (PaymentManager.orderFlow.value as SuccessState).order
        assertEquals("CREDITED", order.status)
        assertEquals("CREDITED", backend.orderStatus(order.id))
        assertEquals((order.coinsCredited + order.bonusCredited).toLong(), runBlocking { loadWallet() }.totalCoins.toLong())
    }
}
