/*
 * Serializable coin amount with its expiry, read from JSON key expires_at as text.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BonusExpiry(
    val coins: Long,
    @SerialName("expires_at") val expiresAt: String,
)
