/*
 * Serializable view of a payout with its host, hold reasons, flags and raw event JSON.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * No field has a default, so every key must be present when decoding.
 */
@Serializable
data class AdminPayout(
    val payout: Payout,
    val host: AdminHost,
    @SerialName("hold_reasons") val holdReasons: List<String>,
    val flags: List<String>,
    val events: List<JsonObject>,
)
