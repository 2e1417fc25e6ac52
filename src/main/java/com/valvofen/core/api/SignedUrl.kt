/*
 * Serializable url with an expiry string read from the expires_at key.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignedUrl(
    val url: String,
    @SerialName("expires_at") val expiresAt: String,
)
