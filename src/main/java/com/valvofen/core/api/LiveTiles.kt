/*
 * Holds a snapshot of live counters for kotlinx.serialization: each JSON key is mapped to a Long
 * property, and the `at` string keeps its own name as its key.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails if any key is missing from the JSON.
 */
@Serializable
data class LiveTiles(
    @SerialName("users_online") val usersOnline: Long,
    @SerialName("hosts_online") val hostsOnline: Long,
    @SerialName("hosts_busy") val hostsBusy: Long,
    @SerialName("calls_ringing") val callsRinging: Long,
    @SerialName("calls_active") val callsActive: Long,
    @SerialName("calls_reconnecting") val callsReconnecting: Long,
    @SerialName("video_active") val videoActive: Long,
    @SerialName("audio_active") val audioActive: Long,
    @SerialName("chats_last_5m") val chatsLast5m: Long,
    val at: String,
)
