/*
 * Tracks one payment order through a state flow that Java callers and the neighbouring task
 * classes also write. startPayment creates the order and marks it paying before checkout opens, so
 * a launch failure is recorded against that order. pollOrderStatus only computes the next state,
 * and publishCurrentOrder writes it for an order that is still paying or verifying.
 */
package app.navigation

import android.app.Activity
import app.host.ui.callApi
import app.upload.ApiException
import com.valvofen.core.api.Order
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal object PaymentManager {

    /** This object under the name its Java callers read it by. */
    @JvmField
    val instance: PaymentManager = this

    // A static field for the Java callers, which reset it directly.
    @JvmField
    val orderFlow = MutableStateFlow<Holder>(IdleState)

    val currentOrderState = orderFlow.asStateFlow()

    /**
     * Success, failed and idle states give null, so only an order in progress is returned.
     */
    fun currentOrder(): Order? {
        return when (val current = currentOrderState.value) {
            is PayingState -> current.order
            is VerifyingState -> current.order
            else -> null
        }
    }

    suspend fun startPayment(
        activity: Activity,
        planId: String,
        couponCode: String
    ) {
        // If creating the order throws, nothing is written and the flow keeps its previous state.
        val order = callApi { createOrder(planId, couponCode) }
        orderFlow.value = PayingState(order)

        try {
            CheckoutLauncher.openCheckout(activity, order)
        } catch (t: Exception) {
            val message = (t as? ApiException)?.errorMessage
                ?: "Payment couldn't start. Please try again."
            orderFlow.value = FailedState(order, message)
            throw t
        }
    }

    // Checks the order up to six times before leaving it in the verifying state.
    suspend fun pollOrderStatus(order: Order): Holder {
        repeat(6) {
            delay(2_500)
            val fresh = runCatching {
                callApi(FetchPaymentOrder(order))
            }.getOrNull() ?: return@repeat

            when (fresh.status) {
                "CREDITED", "SUCCESS" -> {
                    return SuccessState(fresh)
                }

                "EXPIRED", "FAILED" -> {
                    return FailedState(
                        order = fresh,
                        message = "Payment didn't go through. No coins were added."
                    )
                }
            }
        }

        // Returns the order as it was passed in, not a fetched copy, after about 15 seconds of
        // delays.
        return VerifyingState(order)
    }

    suspend fun publishCurrentOrder() {
        val order = currentOrder() ?: return
        orderFlow.value = pollOrderStatus(order)
    }
}
