package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Audience segment: a named [AudienceFilter] for an app.
 */
@Serializable
data class Segment(
    val id: String,
    val name: String,
    val app: String,
    val audience: AudienceFilter,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String? = null,
)
