package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys are snake_case; model and os_version may be absent and then decode to null, but other
 * fields are required.
 */
@Serializable
data class Device(
    @SerialName("device_id")  val deviceId: String,
    val platform: String,
    val model:    String? = null,
    @SerialName("os_version") val osVersion: String? = null,
    @SerialName("app_version") val appVersion: String,
) {
    /** Fills in the fixed platform and app version for this build. */
    constructor(deviceId: String, model: String?, osVersion: String?) :
        this(deviceId, "android", model, osVersion, "1.0.0-direct")
}
