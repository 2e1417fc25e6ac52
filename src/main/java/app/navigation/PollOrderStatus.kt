/*
 * Waits five seconds, fetches the order once, and publishes a success state only for CREDITED or
 * SUCCESS; a failed fetch or any other status leaves the shared flow unchanged.
 */
package app.navigation

import app.host.ui.callApi
import com.valvofen.core.api.Order
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class PollOrderStatus(
    private val order: Order
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        delay(5_000)
        val fresh = runCatching {
            callApi { getPaymentsOrdersByOrderId(order.id) }
        }.getOrNull() ?: return

        if (fresh.status in listOf("CREDITED", "SUCCESS")) {
            PaymentManager.orderFlow.value = SuccessState(fresh)
        }
    }
}
