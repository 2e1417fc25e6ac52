/*
 * Fetches the current server copy of an order by its id, for callApi.
 */
package app.navigation

import com.valvofen.core.api.Api
import com.valvofen.core.api.Order

internal class FetchPaymentOrder(
    val order: Order
) : suspend (Api) -> Order {
    override suspend fun invoke(
        api: Api
    ) = api.getPaymentsOrdersByOrderId(order.id)
}
