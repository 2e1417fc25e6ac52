/*
 * Pairs a Long part number, keyed part_number in JSON, with a URL.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PartUrl(
    @SerialName("part_number") val partNumber: Long,
    val url: String,
)
