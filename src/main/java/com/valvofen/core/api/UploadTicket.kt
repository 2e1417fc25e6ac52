/*
 * Serializable ticket holding an upload id, method, URL and expiry string; headers stay an untyped
 * JsonObject, null when absent.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class UploadTicket(
    @SerialName("upload_id") val uploadId: String,
    val method: String,
    val url: String,
    val headers: JsonObject? = null,
    @SerialName("expires_at") val expiresAt: String,
)
