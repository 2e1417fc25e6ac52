/*
 * Serializable role body with no id or system flag, where limits may be left out and defaults to
 * null.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class RoleUpsert(
    val name: String,
    val permissions: List<String>,
    val limits: JsonObject? = null
)
