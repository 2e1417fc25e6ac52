package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * A full admin report ticket.
 */
@Serializable
data class AdminReport(
    val id: String,
    val reporter: CallPeer,
    @SerialName("target_type") val targetType: String,
    /** A pointer to the reported target, kept as raw JSON. */
    val target: JsonObject,
    val category: String,
    val priority: String,
    val status: String,
    val description: String? = null,
    @SerialName("call_id") val callId: String? = null,
    val assignee: String? = null,
    @SerialName("sla_due_at") val slaDueAt: String,
    @SerialName("prior_reports_against_target") val priorReportsAgainstTarget: Long,
    val evidence: List<String>,
    @SerialName("created_at") val createdAt: String,
)
