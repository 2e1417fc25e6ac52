package app.navigation

import com.valvofen.core.api.Api
import com.valvofen.core.api.Order

/** Refetches an order by its id. */
class FetchOrderCoroutine(private val order: Order) {
    /**
     * Only the id is read, and the returned order is a fresh fetch, not the one passed in.
     */
    suspend operator fun invoke(api: Api): Order =
        api.getPaymentsOrdersByOrderId(order.id)
}
