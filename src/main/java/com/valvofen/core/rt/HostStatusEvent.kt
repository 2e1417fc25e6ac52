/*
 * Serializable status payload; paused_until is optional and becomes null when the key is absent.
 */
package com.valvofen.core.rt

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HostStatusEvent(
    val status: String,
    @SerialName("paused_until") val pausedUntil: String? = null,
)
