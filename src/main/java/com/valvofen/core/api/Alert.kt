/*
 * Decodes an alert from JSON, with kind and severity kept as plain strings so any value decodes.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Absent ref or acked_by keys decode to null.
 */
@Serializable
data class Alert(
    @SerialName("id") val id: String,
    @SerialName("kind") val kind: String,
    @SerialName("severity") val severity: String,
    @SerialName("message") val message: String,
    @SerialName("ref") val ref: JsonObject? = null,
    @SerialName("acked_by") val ackedBy: String? = null,
    @SerialName("created_at") val createdAt: String,
)
