package com.valvofen.core.rt

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Low balance warning for a call. */
@Serializable
data class CallLowBalance(
    @SerialName("call_id") val callId: String,
    @SerialName("seconds_left") val secondsLeft: Long,
)
