/*
 * Serializable host state whose snake_case JSON keys are mapped by SerialName, and a missing
 * paused_until decodes as null.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HostStatus(
    val status: String,
    @SerialName("paused_until") val pausedUntil: String? = null,
    val accepts: Accepts,
    @SerialName("online_seconds_today") val onlineSecondsToday: Long,
)
