/*
 * Holds a favourited host card with its online-notification flag and creation timestamp string.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Favourite(
    val host: HostCard,
    @SerialName("notify_online") val notifyOnline: Boolean,
    @SerialName("created_at") val createdAt: String,
)
