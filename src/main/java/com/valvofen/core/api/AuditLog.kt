package com.valvofen.core.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.JsonObject

/** One admin audit row. */
@Serializable
data class AuditLog(
    val id: String,
    val admin: String,
    val action: String,
    @SerialName("entity_type") val entityType: String,
    @SerialName("entity_id") val entityId: String? = null,
    val before: JsonObject? = null,
    val after: JsonObject? = null,
    val reason: String? = null,
    val ip: String,
    @SerialName("user_agent") val userAgent: String,
    val at: String,
)
