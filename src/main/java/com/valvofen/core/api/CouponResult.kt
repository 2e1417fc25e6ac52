package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Coupon validation result. */
@Serializable
data class CouponResult(val valid: Boolean, @SerialName("bonus_coins") val bonusCoins: Long, val message: String)
