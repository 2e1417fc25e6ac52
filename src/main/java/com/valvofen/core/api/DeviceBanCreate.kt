/*
 * Serializable device-and-reason pair, lacking DeviceBan's id, creator and creation time.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceBanCreate(
    @SerialName("device_id") val deviceId: String,
    val reason: String,
)
