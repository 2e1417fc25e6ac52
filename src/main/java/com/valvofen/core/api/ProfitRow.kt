package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One row of the per-tier unit economics. */
@Serializable
data class ProfitRow(
    val tier: String,
    val unit: String,
    @SerialName("price_coins") val priceCoins: Long,
    @SerialName("user_pays_incl_gst") val userPaysInclGst: Money,
    @SerialName("host_earning") val hostEarning: Money,
    @SerialName("delivery_cost") val deliveryCost: Money,
    @SerialName("fee_cost") val feeCost: Money,
    val contribution: Money,
    @SerialName("contribution_pct") val contributionPct: Double,
)
