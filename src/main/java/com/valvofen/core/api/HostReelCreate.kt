/*
 * Holds the fields for creating a host reel, sent as JSON with snake_case keys.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only caption has a default, so decoding fails unless duration_ms, size_bytes and content_type
 * are present.
 */
@Serializable
data class HostReelCreate(
    val caption: String? = null,
    @SerialName("duration_ms") val durationMs: Long,
    @SerialName("size_bytes") val sizeBytes: Long,
    @SerialName("content_type") val contentType: String,
)
