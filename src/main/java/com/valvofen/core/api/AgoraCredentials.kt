/*
 * Decodes channel credentials from a snake_case JSON object; expiresAt stays a raw string with no
 * date parsing.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AgoraCredentials(
    @SerialName("app_id") val appId: String,
    @SerialName("channel") val channel: String,
    @SerialName("uid") val uid: Long,
    @SerialName("token") val token: String,
    @SerialName("expires_at") val expiresAt: String,
)
