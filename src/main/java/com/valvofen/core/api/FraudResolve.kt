/*
 * Serializable status-and-note payload; release_holds is optional and decodes to null when absent.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FraudResolve(
    val status: String,
    val note: String,
    @SerialName("release_holds") val releaseHolds: Boolean? = null,
)
