/*
 * Describes one user for admin views, decoded from JSON whose snake_case keys are mapped through
 * SerialName.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field except lastActiveAt must appear in the JSON or decoding fails; lastActiveAt becomes
 * null when its key is absent, and dates stay unparsed strings.
 */
@Serializable
data class AdminUser(
    val id: String,
    @SerialName("display_name") val displayName: String,
    val status: String,
    val dob: String,
    val wallet: Wallet,
    @SerialName("lifetime_spend") val lifetimeSpend: Money,
    val calls: Long,
    @SerialName("reports_against") val reportsAgainst: Long,
    @SerialName("risk_score") val riskScore: Long,
    val flags: List<String>,
    val devices: List<Device>,
    @SerialName("created_at") val createdAt: String,
    @SerialName("last_active_at") val lastActiveAt: String? = null,
    @SerialName("email_masked") val emailMasked: String,
)
