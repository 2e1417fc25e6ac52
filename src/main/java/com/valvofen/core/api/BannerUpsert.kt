/*
 * Serializable banner payload that refers to its image by upload id, where Banner carries an image
 * URL.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * audience, starts_at and sort are required, while every other field defaults to null.
 */
@Serializable
data class BannerUpsert(
    @SerialName("image_upload_id") val imageUploadId: String? = null,
    val title: String? = null,
    @SerialName("deep_link") val deepLink: String? = null,
    val audience: String,
    @SerialName("starts_at") val startsAt: String,
    @SerialName("ends_at") val endsAt: String? = null,
    val sort: Long,
)
