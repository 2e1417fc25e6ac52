/*
 * Serializable payload of a name, rates, chat price, optional badge color and a reason, using
 * snake_case JSON keys.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only audioRate and badgeColor may be left out when decoding; they default to null.
 */
@Serializable
data class TierUpsert(
    val name: String,
    @SerialName("video_rate") val videoRate: Long,
    @SerialName("audio_rate") val audioRate: Long? = null,
    @SerialName("chat_price") val chatPrice: Long,
    @SerialName("badge_color") val badgeColor: String? = null,
    val reason: String,
)
