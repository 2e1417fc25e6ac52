/*
 * Serializable role holding permission names, arbitrary JSON limits and a system flag, all of them
 * required.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class Role(
    val id: String,
    val name: String,
    val permissions: List<String>,
    val limits: JsonObject,
    val system: Boolean
)
