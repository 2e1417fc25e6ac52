/*
 * Serializable flag record tying a rule id and CallPeer subject to score, status and creation
 * time.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class FraudFlag(
    val id: String,
    @SerialName("rule_id") val ruleId: String,
    val subject: CallPeer,
    val score: Long,
    val evidence: JsonObject,
    val status: String,
    @SerialName("created_at") val createdAt: String,
)
