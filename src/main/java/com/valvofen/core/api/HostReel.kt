/*
 * Models one host reel read from a snake_case payload, with its status, optional rejection reason
 * and nested stats.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without defaults are required when decoding; the rest fall back to null.
 */
@Serializable
data class HostReel(
    val id: String,
    val status: String,
    val caption: String? = null,
    @SerialName("thumbnail_url") val thumbnailUrl: String? = null,
    @SerialName("duration_ms") val durationMs: Long,
    @SerialName("reject_reason") val rejectReason: String? = null,
    val stats: ReelStats,
    @SerialName("created_at") val createdAt: String,
    @SerialName("published_at") val publishedAt: String? = null,
)
