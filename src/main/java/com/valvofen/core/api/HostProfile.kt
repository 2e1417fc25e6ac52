/*
 * Serializable host profile that combines a HostCard with a bio, photo strings, a reel count,
 * affordable minutes and a blocked-by-me flag.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any key is missing.
 */
@Serializable
data class HostProfile(
    val card: HostCard,
    val bio: String,
    val photos: List<String>,
    @SerialName("reels_count") val reelsCount: Long,
    @SerialName("affordable_minutes") val affordableMinutes: AffordableMinutes,
    @SerialName("blocked_by_me") val blockedByMe: Boolean,
)
