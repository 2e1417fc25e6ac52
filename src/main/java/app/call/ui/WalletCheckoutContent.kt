package app.call.ui

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation.FailedState
import app.navigation.PaymentManager
import app.network.callApi
import app.ui.InputField
import app.ui.PrimaryButton
import app.ui.SecondaryButton
import com.valvofen.core.api.CouponValidate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The wallet's checkout footer and the payment status screen's buttons (walletScreen and
// paymentStatus); the purchase itself is PaymentManager's.

/**
 * The wallet home's footer: a coupon ([CouponField]), then pays for the chosen package, with the
 * coupon once the server has accepted it, through the Razorpay checkout. The order
 * id is kept in [pendingOrderId] before [onPaying] moves on to the status screen; a failure to
 * start stays on the wallet as [checkoutError].
 */
@Composable
fun WalletFooter(
    scope: CoroutineScope,
    activity: Activity,
    pendingOrderId: MutableState<String?>,
    onPaying: () -> Unit,
    selectedPackageId: MutableState<String?>,
    checkoutError: MutableState<String?>,
    onRefundPolicy: () -> Unit,
) {
    // Set while the order is being created and the checkout opened, so one tap makes one order.
    val starting = remember { mutableStateOf(false) }
    // A coupon's check (valid, message) holds for the package it was checked with: another
    // package starts unchecked.
    val coupon = remember { mutableStateOf("") }
    val couponResult = remember(selectedPackageId.value) { mutableStateOf<Pair<Boolean, String>?>(null) }
    Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        CouponField(scope, selectedPackageId.value, coupon, couponResult)
        PrimaryButton(
            text = "Buy coins",
            onClick = {
                val packageId = selectedPackageId.value ?: return@PrimaryButton
                scope.launch {
                    starting.value = true
                    checkoutError.value = null
                    try {
                        // Only a coupon the server accepted goes with the order, as in
                        // BuyCoinsFlowCoroutine; "" is sent as none (CreateOrderCoroutine).
                        val applied = couponResult.value?.takeIf { it.first }?.let { coupon.value }
                        PaymentManager.startPayment(activity, packageId, applied.orEmpty())
                        pendingOrderId.value = PaymentManager.currentOrder()?.id
                        onPaying()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // PaymentManager has already put the failure into its state; the wallet
                        // shows it where the user tapped.
                        checkoutError.value = (PaymentManager.currentOrderState.value as? FailedState)?.message
                            ?: e.message ?: "Payment couldn't start. Please try again."
                    } finally {
                        starting.value = false
                    }
                }
            },
            enabled = selectedPackageId.value != null,
            loading = starting.value,
        )
        TextButton(onClick = onRefundPolicy, modifier = Modifier.fillMaxWidth()) {
            Text("Prices include 18% GST. Refund policy", fontSize = 12.sp)
        }
    }
}

/**
 * The wallet's coupon, as the coin purchase form (app.support.SupportScreenLambda 3) draws it:
 * typed through its StateUpdater (upper-cased, at most 20 characters, which drops the last
 * check), then "Apply" (3 characters or more and a chosen package) checks it for [packageId]
 * (POST v1/coupons/validate) into [result]; the server's message shows under the field.
 */
@Composable
fun CouponField(scope: CoroutineScope, packageId: String?, coupon: MutableState<String>, result: MutableState<Pair<Boolean, String>?>) {
    val checking = remember { mutableStateOf(false) }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Box(Modifier.weight(1f)) {
            val checked = result.value
            InputField(
                coupon.value, StateUpdater(coupon, result, 2), "Coupon (optional)", placeholder = "e.g. WEEKEND20",
                supportingText = checked?.takeIf { it.first }?.second, errorText = checked?.takeIf { !it.first }?.second,
            )
        }
        SecondaryButton("Apply", onClick = {
            val code = coupon.value
            scope.launch {
                checking.value = true
                try {
                    val checkedNow = callApi { postCouponsValidate(CouponValidate(code, packageId!!)) }
                    result.value = checkedNow.valid to checkedNow.message
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // A check that couldn't be made leaves the coupon unapplied, saying why.
                    result.value = false to (e.message ?: "Couldn't check the coupon.")
                } finally {
                    checking.value = false
                }
            }
        }, modifier = Modifier, enabled = coupon.value.length >= 3 && packageId != null, loading = checking.value, height = 56.dp)
    }
}

/** A failed payment: try again, or ask support about this order. */
@Composable
fun PaymentFailedActions(onRetry: () -> Unit, onSupport: (orderId: String?) -> Unit, state: FailedState) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        PrimaryButton("Try again", onClick = onRetry)
        SecondaryButton("Contact support", onClick = { onSupport(state.order?.id) })
    }
}

/**
 * A payment still being confirmed: check again now (the order is polled once more), or go back
 * and let the coins arrive when the bank confirms.
 */
@Composable
fun PaymentPendingActions(scope: CoroutineScope, onRetry: () -> Unit) {
    val checking = remember { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        PrimaryButton("Check again", onClick = {
            // With no order in flight there is nothing to check; onRetry leaves the screen.
            if (PaymentManager.currentOrder() == null) return@PrimaryButton onRetry()
            scope.launch {
                checking.value = true
                try {
                    PaymentManager.publishCurrentOrder()
                } finally {
                    checking.value = false
                }
            }
        }, loading = checking.value)
    }
}

/**
 * The top-up sheet's pay button: buys [pkg] through the Razorpay checkout (PaymentManager, no
 * coupon) on this runner, so the button shows busy while the order is made and a failure reaches
 * the snackbar; [onPay] runs once the checkout has opened (app.support.DispatchTask 5, whose
 * activity is the app's MainActivity).
 */
fun app.ui.ActionRunner.launch(activity: Activity, pkg: com.valvofen.core.api.CoinPackage, onPay: () -> Unit) {
    app.support.DispatchTask(this, activity, onPay, androidx.compose.runtime.mutableStateOf(pkg), 5).invoke()
}
