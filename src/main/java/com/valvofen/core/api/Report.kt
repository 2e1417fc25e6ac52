/*
 * Serializable record of a filed report, mapping snake_case JSON keys onto camelCase properties.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only outcomeNote has a default, so a missing outcome_note decodes as null while every other key
 * is required.
 */
@Serializable
data class Report(
    val id: String,
    @SerialName("target_type") val targetType: String,
    val category: String,
    val status: String,
    @SerialName("outcome_note") val outcomeNote: String? = null,
    @SerialName("created_at") val createdAt: String,
)
