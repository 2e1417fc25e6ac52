/*
 * Holds one host record for admin views, mapping its snake_case JSON keys to Kotlin properties
 * through SerialName.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Only tier and approved_at default to null, so they may be absent; decoding fails if any other
 * key is missing, and rate_overrides is kept as an untyped JsonObject.
 */
@Serializable
data class AdminHost(
    val id: String,
    @SerialName("display_name") val displayName: String,
    @SerialName("onboarding_status") val onboardingStatus: String,
    @SerialName("account_status") val accountStatus: String,
    @SerialName("live_status") val liveStatus: String,
    val accepts: Accepts,
    val tier: String? = null,
    val prices: HostPrices,
    @SerialName("rate_overrides") val rateOverrides: JsonObject,
    val rating: Double,
    val kpis: HostKpis,
    val earnings: EarningsSummary,
    val kyc: KycStatus,
    val hidden: Boolean,
    val flags: List<String>,
    @SerialName("created_at") val createdAt: String,
    @SerialName("approved_at") val approvedAt: String? = null,
    @SerialName("email_masked") val emailMasked: String,
)
