/*
 * Request body for opening a ticket, in which category, subject and description are required.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The call, order and payout IDs and the upload list are optional and default to null.
 */
@Serializable
data class TicketCreate(
    @SerialName("category") val category: String,
    @SerialName("subject") val subject: String,
    @SerialName("description") val description: String,
    @SerialName("call_id") val callId: String? = null,
    @SerialName("order_id") val orderId: String? = null,
    @SerialName("payout_id") val payoutId: String? = null,
    @SerialName("upload_ids") val uploadIds: List<String>? = null,
)
