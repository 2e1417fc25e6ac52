/*
 * Serializable held message with its sender, recipient, matched rules and status.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * scores stays a raw JsonObject, so its keys go unchecked when decoding.
 */
@Serializable
data class BlockedMessage(
    val id: String,
    val sender: CallPeer,
    val recipient: CallPeer,
    val body: String,
    @SerialName("rules_hit") val rulesHit: List<String>,
    val scores: JsonObject,
    val status: String,
    @SerialName("created_at") val createdAt: String,
)
