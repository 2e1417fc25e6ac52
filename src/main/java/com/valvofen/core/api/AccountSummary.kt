/*
 * Serializable account record; display_name maps to displayName and may be absent, defaulting to
 * null.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountSummary(
    val id: String,
    val type: String,
    @SerialName("display_name") val displayName: String? = null,
    val status: String
)
