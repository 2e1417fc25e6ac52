package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Decision on an application, with optional reasons, note and tier. */
@Serializable
data class ApplicationDecision(
    val reasons: List<String>? = null,
    val note: String? = null,
    @SerialName("tier_id") val tierId: String? = null,
)
