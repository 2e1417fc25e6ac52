/*
 * Serializable segment fields without id or timestamps: name, app and audience filter.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class SegmentUpsert(
    val name: String,
    val app: String,
    val audience: AudienceFilter,
)
