package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Coupon upsert. */
@Serializable
data class CouponUpsert(
    val code: String, @SerialName("bonus_pct") val bonusPct: Long, @SerialName("max_redemptions") val maxRedemptions: Long,
    @SerialName("per_user") val perUser: Long, @SerialName("valid_from") val validFrom: String,
    @SerialName("valid_to") val validTo: String, @SerialName("package_ids") val packageIds: List<String>? = null,
)
