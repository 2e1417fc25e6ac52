/*
 * Carries six serializable Long counters, mapping three snake_case JSON keys to camelCase
 * properties through SerialName.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails unless every key is present.
 */
@Serializable
data class ReelStats(
    val views: Long,
    val likes: Long,
    val shares: Long,
    @SerialName("profile_visits") val profileVisits: Long,
    @SerialName("calls_started") val callsStarted: Long,
    @SerialName("chats_started") val chatsStarted: Long,
)
