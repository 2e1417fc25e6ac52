/*
 * Serializable request body carrying a payout amount in paise and a step-up token, written under
 * snake_case JSON keys.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class PayoutCreate(
    @SerialName("amount_paise") val amountPaise: Long,
    @SerialName("step_up_token") val stepUpToken: String,
)
