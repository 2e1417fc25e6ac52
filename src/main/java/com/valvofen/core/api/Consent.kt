/*
 * Records which document version was accepted, and when.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * acceptedAt is kept as an unparsed string.
 */
@Serializable
data class Consent(
    val document: String,
    val version: String,
    @SerialName("accepted_at") val acceptedAt: String,
)
