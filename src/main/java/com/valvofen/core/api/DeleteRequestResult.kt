/*
 * Holds a deletion result read from JSON: its scheduled time and the count of forfeited coins.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails when either JSON key is absent.
 */
@Serializable
data class DeleteRequestResult(
    @SerialName("scheduled_for") val scheduledFor: String,
    @SerialName("coins_forfeited") val coinsForfeited: Long,
)
