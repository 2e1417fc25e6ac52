/*
 * Nests an ErrorBody under the key error, so the serialized form has one wrapping level.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class Error(val error: ErrorBody)
