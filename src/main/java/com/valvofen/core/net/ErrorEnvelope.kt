/*
 * Serializable wrapper that nests an ErrorBody under an "error" field.
 */
package com.valvofen.core.net

import com.valvofen.core.api.ErrorBody
import kotlinx.serialization.Serializable

@Serializable
data class ErrorEnvelope(val error: ErrorBody)
