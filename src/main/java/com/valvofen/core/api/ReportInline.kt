/*
 * Serializable payload with a required category and an optional description that defaults to null.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class ReportInline(
    val category: String,
    val description: String? = null
)
