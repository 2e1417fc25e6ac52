/*
 * Posts the order id, gateway order id, payment id and signature to the verify endpoint and
 * returns the order the server sends back.
 */
package app.navigation

import com.valvofen.core.api.Api
import com.valvofen.core.api.Order
import com.valvofen.core.api.RazorpayVerify
import java.util.UUID

internal class VerifyRazorpayPayment(
    private val order: Order,
    private val paymentId: String,
    private val signature: String,
    private val gatewayOrderId: String
) : suspend (Api) -> Order {
    override suspend fun invoke(
        api: Api
    ): Order {
        val body = RazorpayVerify(
            order.id,
            gatewayOrderId,
            paymentId,
            signature
        )
        // Each invocation sends a new random UUID, so retries never reuse one.
        return api.postPaymentsRazorpayVerify(body, UUID.randomUUID().toString())
    }
}
