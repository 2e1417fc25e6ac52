/*
 * Serializable admin view of a ticket with its requester, internal notes and SLA deadline.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Only assignee may be absent from the JSON, where it becomes null; links stays an undecoded
 * JsonObject.
 */
@Serializable data class AdminTicket(
    val ticket: Ticket,
    val requester: CallPeer,
    val assignee: String? = null,
    @SerialName("internal_notes") val internalNotes: List<TicketMessage>,
    @SerialName("sla_due_at") val slaDueAt: String,
    val links: JsonObject,
)
