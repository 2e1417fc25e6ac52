/*
 * Carries optional video, audio and chat amounts, each null by default, plus a note string that
 * must always be given.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RateReviewDecision(
    @SerialName("video_rate") val videoRate: Long? = null,
    @SerialName("audio_rate") val audioRate: Long? = null,
    @SerialName("chat_price") val chatPrice: Long? = null,
    val note: String,
)
