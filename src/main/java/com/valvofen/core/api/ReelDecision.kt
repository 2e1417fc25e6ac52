/*
 * Holds a serializable decision record whose fields are all optional, so an empty JSON object
 * decodes with every field null.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReelDecision(
    val reason: String? = null,
    val note: String? = null,
    @SerialName("trust_host") val trustHost: Boolean? = null,
)
