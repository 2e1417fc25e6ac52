/*
 * Describes a JSON error payload with a code, a message and a correlation id.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * details may be left out and then defaults to null; correlationId uses the correlation_id key.
 */
@Serializable
data class ErrorBody(
    val code: String,
    val message: String,
    val details: JsonObject? = null,
    @SerialName("correlation_id") val correlationId: String,
)
