package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** Platform dashboard aggregate over a date window. */
@Serializable
data class DashboardSummary(
    @SerialName("from") val from: String,
    @SerialName("to") val to: String,
    @SerialName("new_users") val newUsers: Long,
    @SerialName("new_hosts") val newHosts: Long,
    val calls: Long,
    @SerialName("call_minutes") val callMinutes: Long,
    @SerialName("video_minutes") val videoMinutes: Long,
    @SerialName("audio_minutes") val audioMinutes: Long,
    @SerialName("paid_messages") val paidMessages: Long,
    @SerialName("gross_bookings") val grossBookings: Money,
    @SerialName("net_sales") val netSales: Money,
    @SerialName("recognised_revenue") val recognisedRevenue: Money,
    @SerialName("host_earnings") val hostEarnings: Money,
    @SerialName("promo_expense") val promoExpense: Money,
    val refunds: Money,
    val deltas: JsonObject,
)
