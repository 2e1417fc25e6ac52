/*
 * Serializable pair of a decision string and string list keyed rules_hit.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FilterTestResult(
    val decision: String,
    @SerialName("rules_hit") val rulesHit: List<String>,
)
