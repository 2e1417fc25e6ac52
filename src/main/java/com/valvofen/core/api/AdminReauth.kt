package com.valvofen.core.api

import kotlinx.serialization.Serializable

/**
 * Admin re-authentication request carrying a single `code`.
 */
@Serializable
data class AdminReauth(
    val code: String,
)
