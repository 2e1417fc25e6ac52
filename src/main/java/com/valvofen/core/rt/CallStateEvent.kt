package com.valvofen.core.rt

import com.valvofen.core.api.Call
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** State change of a call. */
@Serializable
data class CallStateEvent(
    @SerialName("call_id") val callId: String,
    val state: String,
    val reason: String? = null,
    val call: Call? = null,
)
