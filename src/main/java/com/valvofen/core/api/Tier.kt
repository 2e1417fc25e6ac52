/*
 * Describes a serialized tier with its rates, chat price, optional badge color and host count.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Rates, price and count are Long; only badge_color may be missing from the input.
 */
@Serializable
data class Tier(
    val id: String,
    val name: String,
    @SerialName("video_rate") val videoRate: Long,
    @SerialName("audio_rate") val audioRate: Long,
    @SerialName("chat_price") val chatPrice: Long,
    @SerialName("badge_color") val badgeColor: String? = null,
    @SerialName("host_count") val hostCount: Long,
)
