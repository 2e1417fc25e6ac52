/*
 * Pairs a numbered part with its etag.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields are required when decoding.
 */
@Serializable
data class CompletedPart(
    @SerialName("part_number") val partNumber: Long,
    val etag: String,
)
