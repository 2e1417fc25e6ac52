/*
 * Holds three Long prices, for video and audio per minute and chat per message, each mapped from a
 * snake_case JSON key.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HostPrices(
    @SerialName("video_per_min") val videoPerMin: Long,
    @SerialName("audio_per_min") val audioPerMin: Long,
    @SerialName("chat_per_message") val chatPerMessage: Long,
)
