/*
 * Holds one serialized ticket message: its sender, body, attachment strings and a creation time
 * kept as text.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketMessage(
    val id: String,
    val from: String,
    val body: String,
    val attachments: List<String>,
    @SerialName("created_at") val createdAt: String,
)
