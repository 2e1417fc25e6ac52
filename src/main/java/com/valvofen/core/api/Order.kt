/*
 * Serializable order record whose snake_case JSON keys map onto camelCase Kotlin properties.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "package" is a Kotlin keyword, so it decodes into coinPackage; checkout and
 * invoiceNo may be absent and then decode as null.
 */
@Serializable
data class Order(
    val id: String,
    val status: String,
    val channel: String,
    @SerialName("package") val coinPackage: CoinPackage,
    val gross: Money,
    val gst: Money,
    @SerialName("coins_credited") val coinsCredited: Long,
    @SerialName("bonus_credited") val bonusCredited: Long,
    val checkout: Checkout? = null,
    @SerialName("invoice_no") val invoiceNo: String? = null,
    @SerialName("created_at") val createdAt: String
)
