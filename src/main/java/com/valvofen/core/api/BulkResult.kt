/*
 * Serializable bulk outcome: succeeded holds plain strings, while failed keeps each entry as
 * untyped JsonElement.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class BulkResult(
    val succeeded: List<String>,
    val failed: List<JsonElement>,
)
