/*
 * Serializable change entry: old and new stay raw JSON elements, while key, admin, reason and at
 * are plain strings.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class SettingHistory(
    val key: String,
    val old: JsonElement,
    val new: JsonElement,
    val admin: String,
    val reason: String,
    val at: String,
)
