package app.navigation

import com.valvofen.core.api.Api
import com.valvofen.core.api.Order

/**
 * POST v1/payments/orders for a coin package, as [PaymentManager] calls it inside `callApi { }`:
 * the request [CreateOrderCoroutine] makes, with its fresh Idempotency-Key and blank-coupon rule.
 */
internal suspend fun Api.createOrder(packageId: String, couponCode: String?): Order =
    CreateOrderCoroutine(packageId, couponCode)(this)
