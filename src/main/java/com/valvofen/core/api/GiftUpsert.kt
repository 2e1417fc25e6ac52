/*
 * Serializable gift payload; the animation upload reference is sent under the key
 * animation_upload_id.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GiftUpsert(
    val name: String,
    val coins: Long,
    @SerialName("animation_upload_id") val animationUploadId: String,
    val active: Boolean,
)
