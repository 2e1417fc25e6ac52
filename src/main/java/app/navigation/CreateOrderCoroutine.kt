package app.navigation

import com.valvofen.core.api.Api
import com.valvofen.core.api.Order
import com.valvofen.core.api.OrderCreate
import java.util.UUID

/**
 * Creates a payment order for a plan. A blank coupon code is sent as null, and
 * every call passes a new random UUID as the request key.
 */
class CreateOrderCoroutine(
    private val planId: String,
    private val couponCode: String?,
) {
    suspend operator fun invoke(api: Api): Order {
        // A coupon of only spaces is sent as null, like an empty one.
        val normalized = couponCode?.takeIf { it.isNotBlank() }
        val request = OrderCreate(planId, normalized)
        // Each call makes a new key, so separate calls are never linked by it.
        val key = UUID.randomUUID().toString()
        return api.postPaymentsOrders(request, key)
    }
}
