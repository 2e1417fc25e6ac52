package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Signed transaction to verify for an order. */
@Serializable
data class AppleVerify(
    @SerialName("order_id") val orderId: String,
    @SerialName("signed_transaction") val signedTransaction: String,
)
