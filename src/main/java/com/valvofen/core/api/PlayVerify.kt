/*
 * Serializable request holding an order ID, a product ID and a purchase token, mapped to the
 * snake_case keys order_id, product_id and purchase_token.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class PlayVerify(
    @SerialName("order_id") val orderId: String,
    @SerialName("product_id") val productId: String,
    @SerialName("purchase_token") val purchaseToken: String,
)
