/*
 * Serializable request body for creating an order from a package.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderCreate(
    @SerialName("package_id") val packageId: String,
    val channel: String,
    /** Optional coupon to apply. Omitted when null. */
    @SerialName("coupon_code") val couponCode: String? = null,
) {
    /**
     * Lets callers skip the channel, which is then always "RAZORPAY_APP".
     */
    constructor(packageId: String, couponCode: String?) : this(packageId, "RAZORPAY_APP", couponCode)
}
