package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The HTTP heartbeat carries the same keys as the socket's "call.heartbeat" event.
 */
@Serializable
data class CallHeartbeat(
    @SerialName("network_quality") val networkQuality: String,
    @SerialName("in_background") val inBackground: Boolean,
)
