/*
 * Pairs a list of host ids with a single reason string.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TierAssign(
    @SerialName("host_ids") val hostIds: List<String>,
    val reason: String,
)
