package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A single change entry in a rate card's history. */
@Serializable
data class RateChange(
    val id: String,
    val scope: String,
    @SerialName("target_id") val targetId: String,
    val kind: String,
    @SerialName("old_value") val oldValue: Long? = null,
    @SerialName("new_value") val newValue: Long? = null,
    @SerialName("effective_at") val effectiveAt: String,
    @SerialName("applied_at") val appliedAt: String? = null,
    val admin: String,
    val reason: String,
)
