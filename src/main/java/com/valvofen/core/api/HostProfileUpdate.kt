/*
 * Describes a partial host profile change as one serializable object.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so any of them may be left out when constructing.
 */
@Serializable
data class HostProfileUpdate(
    @SerialName("display_name") val displayName: String? = null,
    val bio: String? = null,
    val languages: List<String>? = null,
    val dob: String? = null,
)
