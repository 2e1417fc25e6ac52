/*
 * Serializable session record; serialized keys last_seen_at and ip_city map to camelCase fields,
 * with ipCity optional.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Session(
    val id: String,
    val device: Device,
    val current: Boolean,
    @SerialName("last_seen_at") val lastSeenAt: String,
    @SerialName("ip_city") val ipCity: String? = null,
)
