/*
 * Serializable refund entry giving coins and a reason for a minute_no.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CallRefund(
    @SerialName("minute_no") val minuteNo: Long,
    val coins: Long,
    val reason: String,
)
