/*
 * Serializable call record with its user and host peers, paid and bonus coin charges as Long, host
 * earning, platform revenue and per-charge entries.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdminCall(
    val call: Call,
    val user: CallPeer,
    val host: CallPeer,
    @SerialName("coins_charged_paid") val coinsChargedPaid: Long,
    @SerialName("coins_charged_bonus") val coinsChargedBonus: Long,
    @SerialName("host_earning") val hostEarning: Money,
    @SerialName("platform_revenue") val platformRevenue: Money,
    val charges: List<CallCharge>
)
