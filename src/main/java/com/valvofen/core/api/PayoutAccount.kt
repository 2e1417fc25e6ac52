package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One payout account. */
@Serializable
data class PayoutAccount(
    val id: String,
    val type: String,
    val display: String,
    val verified: Boolean,
    @SerialName("name_match") val nameMatch: String,
    @SerialName("is_primary") val isPrimary: Boolean,
    @SerialName("cooling_until") val coolingUntil: String? = null,
)
