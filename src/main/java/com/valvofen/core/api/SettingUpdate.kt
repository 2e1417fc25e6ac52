/*
 * Serializable update payload holding a JSON value and reason, plus effective_at, which defaults
 * to null and may be absent.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class SettingUpdate(
    val value: JsonElement,
    val reason: String,
    @SerialName("effective_at") val effectiveAt: String? = null,
)
