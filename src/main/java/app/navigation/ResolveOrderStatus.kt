/*
 * Runs a payment task and publishes its order as successful when the task reports it credited;
 * otherwise it publishes the polled state.
 */
package app.navigation

import app.upload.ApiException
import com.valvofen.core.api.Order
import kotlinx.coroutines.CoroutineScope

internal class ResolveOrderStatus(
    private val action: PaymentTask,
    private val order: Order
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        val orderFlow = PaymentManager.orderFlow
        try {
            val order = action() as Order
            if (order.status in listOf("CREDITED", "SUCCESS")) {
                orderFlow.value = SuccessState(order)
            } else {
                orderFlow.value = PaymentManager.pollOrderStatus(order)
            }
        } catch (e: ApiException) {
            // An ApiException, such as the pending one for missing gateway values, polls the
            // constructor's order instead, as no verified copy exists.
            orderFlow.value = PaymentManager.pollOrderStatus(order)
        }
    }
}
