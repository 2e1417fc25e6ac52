/*
 * Describes one call record decoded from snake_case JSON through kotlinx.serialization, keeping
 * rates, durations and minute counts as Long and every timestamp as an unparsed string.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys with no default must be present in the JSON, or decoding fails; the nullable fields default
 * to null, so an absent key decodes as null rather than as an error.
 */
@Serializable
data class Call(
    @SerialName("id") val id: String,
    @SerialName("call_type") val callType: String,
    @SerialName("state") val state: String,
    @SerialName("peer") val peer: CallPeer,
    @SerialName("rate_per_min") val ratePerMin: Long,
    @SerialName("connected_seconds") val connectedSeconds: Long,
    @SerialName("minutes_charged") val minutesCharged: Long,
    @SerialName("minutes_refunded") val minutesRefunded: Long,
    @SerialName("coins_spent") val coinsSpent: Long? = null,
    @SerialName("earning") val earning: Money? = null,
    @SerialName("end_reason") val endReason: String? = null,
    @SerialName("refunds") val refunds: List<CallRefund>,
    @SerialName("created_at") val createdAt: String,
    @SerialName("connected_at") val connectedAt: String? = null,
    @SerialName("ended_at") val endedAt: String? = null,
    @SerialName("ring_expires_at") val ringExpiresAt: String? = null,
    @SerialName("reconnect_deadline") val reconnectDeadline: String? = null,
)
