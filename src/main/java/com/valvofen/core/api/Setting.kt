/*
 * Serializable setting record; value holds JSON of any shape, and min and max default to null so
 * input lacking them still decodes.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class Setting(
    val key: String,
    val value: JsonElement,
    val type: String,
    val min: Double? = null,
    val max: Double? = null,
    @SerialName("editable_by") val editableBy: String,
    @SerialName("updated_at") val updatedAt: String,
)
