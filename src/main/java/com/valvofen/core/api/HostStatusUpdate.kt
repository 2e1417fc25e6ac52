/*
 * Serializable status change with an optional pause length in minutes, carried under
 * pause_minutes.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HostStatusUpdate(
    val status: String,
    @SerialName("pause_minutes") val pauseMinutes: Long? = null,
)
