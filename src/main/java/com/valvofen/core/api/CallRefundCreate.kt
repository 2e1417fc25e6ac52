/*
 * Serializable refund request for call minutes; the minute list and optional id use snake_case
 * keys.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CallRefundCreate(
    @SerialName("minute_nos") val minuteNos: List<Int>,
    val reason: String,
    val note: String,
    @SerialName("ticket_id") val ticketId: String? = null,
)
