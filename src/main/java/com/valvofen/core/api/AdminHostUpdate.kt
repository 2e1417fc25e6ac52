/*
 * Serializable admin edit of a host profile: each field is optional and defaults to null, but a
 * reason is always required.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdminHostUpdate(
    @SerialName("display_name") val displayName: String? = null,
    val bio: String? = null,
    val languages: List<String>? = null,
    val hidden: Boolean? = null,
    @SerialName("online_target_minutes") val onlineTargetMinutes: Long? = null,
    val reason: String,
)
