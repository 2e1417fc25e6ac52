/*
 * Serializable reauth token and its expiry, with both kept as raw strings.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReauthToken(
    @SerialName("reauth_token") val reauthToken: String,
    @SerialName("expires_at") val expiresAt: String,
)
