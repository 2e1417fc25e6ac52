/*
 * Serializable user profile that maps snake_case JSON keys to properties; avatarUrl is the only
 * field that may be missing, defaulting to null, and dates stay unparsed strings.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserProfile(
    val id: String,
    @SerialName("display_name") val displayName: String,
    @SerialName("avatar_url") val avatarUrl: String? = null,
    val dob: String,
    val languages: List<String>,
    val locale: String,
    val status: String,
    val consents: List<Consent>,
    @SerialName("created_at") val createdAt: String,
    @SerialName("email_masked") val emailMasked: String,
)
