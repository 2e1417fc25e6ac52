package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Request body for creating a payout account. */
@Serializable
data class PayoutAccountCreate(
    val type: String,
    @SerialName("account_number") val accountNumber: String? = null,
    val ifsc: String? = null,
    val vpa: String? = null,
)
