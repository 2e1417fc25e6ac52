/*
 * Pairs order_id with Razorpay's order id, payment id and signature, each serialized under its
 * snake_case key, so all four values travel together.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RazorpayVerify(
    @SerialName("order_id") val orderId: String,
    @SerialName("razorpay_order_id") val razorpayOrderId: String,
    @SerialName("razorpay_payment_id") val razorpayPaymentId: String,
    @SerialName("razorpay_signature") val razorpaySignature: String,
)
