package com.valvofen.core.rt

import com.valvofen.core.api.Money
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Earning accrued for a call minute. */
@Serializable
data class CallEarning(
    @SerialName("call_id") val callId: String,
    val earning: Money,
    @SerialName("minute_no") val minuteNo: Long,
)
