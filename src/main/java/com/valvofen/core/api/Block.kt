/*
 * Serializable block entry whose snake_case JSON keys map onto camelCase properties.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All four fields are required when decoding.
 */
@Serializable
data class Block(
    @SerialName("target_type") val targetType: String,
    @SerialName("target_id") val targetId: String,
    @SerialName("display_name") val displayName: String,
    @SerialName("created_at") val createdAt: String,
)
