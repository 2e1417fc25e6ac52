/*
 * Serializable peer record with an id, a type and a display_name.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * avatarUrl and rating default to null, so the JSON may omit them.
 */
@Serializable
data class CallPeer(
    val id: String,
    val type: String,
    @SerialName("display_name") val displayName: String,
    @SerialName("avatar_url") val avatarUrl: String? = null,
    val rating: Double? = null,
)
