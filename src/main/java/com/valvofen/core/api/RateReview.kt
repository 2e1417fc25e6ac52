package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A rate review request and its decision state. */
@Serializable
data class RateReview(
    val id: String,
    val status: String,
    val message: String,
    @SerialName("decision_note") val decisionNote: String? = null,
    @SerialName("created_at") val createdAt: String,
)
