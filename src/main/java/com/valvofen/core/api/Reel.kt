/*
 * Serializable reel with host card, media URLs and engagement counters, mapped from snake_case
 * keys.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only caption defaults to null, so decoding fails if any other key is missing.
 */
@Serializable
data class Reel(
    val id: String,
    val host: HostCard,
    val caption: String? = null,
    @SerialName("duration_ms") val durationMs: Long,
    @SerialName("hls_url") val hlsUrl: String,
    @SerialName("thumbnail_url") val thumbnailUrl: String,
    val likes: Long,
    @SerialName("liked_by_me") val likedByMe: Boolean,
    val views: Long,
    val shares: Long,
    @SerialName("published_at") val publishedAt: String,
)
