/*
 * Holds one per-minute charge entry decoded from snake_case JSON, giving its coin total alongside
 * separate paid and bonus coin counts and a refund flag.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only refundReason may be absent from the JSON.
 */
@Serializable
data class CallCharge(
    @SerialName("minute_no") val minuteNo: Long,
    @SerialName("coins") val coins: Long,
    @SerialName("paid_coins") val paidCoins: Long,
    @SerialName("bonus_coins") val bonusCoins: Long,
    @SerialName("charged_at") val chargedAt: String,
    @SerialName("refunded") val refunded: Boolean,
    @SerialName("refund_reason") val refundReason: String? = null,
)
