/*
 * Models a serialized host dashboard, nesting status, earnings, KPI and rate-card objects beside
 * chat and call counts.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only online_target_minutes may be missing from the JSON; it then becomes null.
 */
@Serializable
data class HostDashboard(
    val status: HostStatus,
    val earnings: EarningsSummary,
    val kpis: HostKpis,
    @SerialName("rate_card") val rateCard: RateCard,
    @SerialName("online_target_minutes") val onlineTargetMinutes: Long? = null,
    @SerialName("unread_chats") val unreadChats: Long,
    @SerialName("missed_calls_today") val missedCallsToday: Long,
)
