/*
 * Serializable coin amount with a reason and an optional expiry in days, written under the key
 * expires_in_days.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CoinAdjust(
    val coins: Long,
    val reason: String,
    @SerialName("expires_in_days") val expiresInDays: Long? = null,
)
