/*
 * Serializable multipart upload descriptor, mapping snake_case JSON keys to an upload id, a part
 * size, a list of PartUrl entries and an expiry string.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MultipartUpload(
    @SerialName("upload_id") val uploadId: String,
    @SerialName("part_size") val partSize: Long,
    val parts: List<PartUrl>,
    @SerialName("expires_at") val expiresAt: String,
)
