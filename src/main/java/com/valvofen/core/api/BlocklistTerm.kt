/*
 * Serializable record of a stored blocklist term, with snake_case JSON keys applies_to and
 * created_at.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BlocklistTerm(
    val id: String,
    val term: String,
    @SerialName("applies_to") val appliesTo: List<String>,
    @SerialName("created_at") val createdAt: String,
)
