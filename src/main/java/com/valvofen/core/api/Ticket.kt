/*
 * Describes a support ticket decoded from JSON, with its timestamps read from snake_case keys.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Messages default to null, so a ticket decodes even when its payload has no messages.
 */
@Serializable
data class Ticket(
    val id: String,
    val number: String,
    val category: String,
    val subject: String,
    val status: String,
    val messages: List<TicketMessage>? = null,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
)
