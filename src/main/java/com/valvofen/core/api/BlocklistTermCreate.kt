/*
 * Serializable body for a new blocklist term; it lacks BlocklistTerm's id and createdAt.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BlocklistTermCreate(
    val term: String,
    @SerialName("applies_to") val appliesTo: List<String>,
)
