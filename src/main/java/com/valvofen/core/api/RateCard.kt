package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Rate card with per-unit prices and the matching earning-side amounts. */
@Serializable
data class RateCard(
    val tier: String,
    @SerialName("video_per_min") val videoPerMin: Long,
    @SerialName("audio_per_min") val audioPerMin: Long,
    @SerialName("chat_per_message") val chatPerMessage: Long,
    @SerialName("earning_video_per_min") val earningVideoPerMin: Money,
    @SerialName("earning_audio_per_min") val earningAudioPerMin: Money,
    @SerialName("earning_per_message") val earningPerMessage: Money,
    @SerialName("can_request_review_after") val canRequestReviewAfter: String? = null,
)
