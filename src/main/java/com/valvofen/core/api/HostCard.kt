/*
 * Holds one host's summary card decoded from JSON by kotlinx.serialization, mapping snake_case
 * keys through SerialName.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only tierBadge may be absent and then defaults to null; every other field is required, so
 * decoding fails when one is missing.
 */
@Serializable
data class HostCard(
    val id: String,
    @SerialName("display_name")
    val displayName: String,
    val age: Long,
    @SerialName("photo_url")
    val photoUrl: String,
    val languages: List<String>,
    val rating: Double,
    @SerialName("rating_count")
    val ratingCount: Long,
    val verified: Boolean,
    val status: String,
    val accepts: Accepts,
    val prices: HostPrices,
    @SerialName("is_favourite")
    val isFavourite: Boolean,
    @SerialName("tier_badge")
    val tierBadge: String? = null,
)
