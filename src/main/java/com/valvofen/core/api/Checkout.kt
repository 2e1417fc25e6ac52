/*
 * Serializable checkout details: gateway, key and order ids, amount, currency and a prefill
 * object.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * SerialName maps snake_case JSON keys such as amount_paise, and prefill stays a raw JsonObject.
 */
@Serializable
data class Checkout(
    val gateway: String,
    @SerialName("key_id") val keyId: String,
    @SerialName("gateway_order_id") val gatewayOrderId: String,
    @SerialName("amount_paise") val amountPaise: Long,
    val currency: String,
    val prefill: JsonObject,
)
