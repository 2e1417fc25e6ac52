/*
 * Serializable run record whose checks stay as untyped JSON elements for callers to interpret.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ReconRun(
    val id: String,
    val date: String,
    val status: String,
    val checks: List<JsonElement>,
    @SerialName("created_at") val createdAt: String,
)
