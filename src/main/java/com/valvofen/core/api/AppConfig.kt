/*
 * Decodes app configuration: version bounds, optional maintenance info, loosely typed feature and
 * setting objects, and contact fields.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Only maintenance has a default, so any other missing key fails decoding.
 */
@Serializable
data class AppConfig(
    @SerialName("min_version") val minVersion: String,
    @SerialName("latest_version") val latestVersion: String,
    @SerialName("maintenance") val maintenance: MaintenanceInfo? = null,
    @SerialName("features") val features: JsonObject,
    @SerialName("settings") val settings: JsonObject,
    @SerialName("agora_app_id") val agoraAppId: String,
    @SerialName("support_email") val supportEmail: String,
    @SerialName("grievance_officer") val grievanceOfficer: JsonObject,
)
