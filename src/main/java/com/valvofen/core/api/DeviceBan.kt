/*
 * Serializable ban record for one device, with reason, creator and creation time, mapped to
 * snake_case JSON keys.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceBan(
    val id: String,
    @SerialName("device_id") val deviceId: String,
    val reason: String,
    @SerialName("created_by") val createdBy: String,
    @SerialName("created_at") val createdAt: String,
)
