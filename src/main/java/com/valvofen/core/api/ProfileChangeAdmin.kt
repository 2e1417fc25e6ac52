package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A profile change as an admin sees it. */
@Serializable
data class ProfileChangeAdmin(
    val id: String,
    @SerialName("host_id") val hostId: String,
    @SerialName("host_name") val hostName: String,
    val field: String,
    @SerialName("old_value") val oldValue: String? = null,
    @SerialName("new_value") val newValue: String,
    val status: String,
    @SerialName("created_at") val createdAt: String,
)
