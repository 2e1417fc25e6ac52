package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An admin-facing reel entry: the reel, its uploading host, an optional
 * review-required reason and a preview link.
 */
@Serializable
data class AdminReel(
    /** The reel metadata. */
    val reel: HostReel,
    /** The uploading host. */
    val host: AdminHost,
    /** Why the reel needs manual review, if it does. */
    @SerialName("review_required_reason") val reviewRequiredReason: String? = null,
    /** The preview link for the reel. */
    @SerialName("preview_url") val previewUrl: String,
)
