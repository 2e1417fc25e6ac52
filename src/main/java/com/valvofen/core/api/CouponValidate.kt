package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Coupon validation request. */
@Serializable
data class CouponValidate(val code: String, @SerialName("package_id") val packageId: String)
