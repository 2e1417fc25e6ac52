/*
 * Carries requested changes to a host's video, audio and chat prices.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only reason is required; each rate stays null unless it is given.
 */
@Serializable
data class HostRatesUpdate(
    @SerialName("video_rate") val videoRate: Long? = null,
    @SerialName("audio_rate") val audioRate: Long? = null,
    @SerialName("chat_price") val chatPrice: Long? = null,
    @SerialName("effective_at") val effectiveAt: String? = null,
    val reason: String,
)
