package com.valvofen.core.rt

import com.valvofen.core.api.Call
import com.valvofen.core.api.CallPeer
import com.valvofen.core.api.Money
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Someone is calling this user. */
@Serializable
data class CallIncoming(
    val call: Call,
    val caller: CallPeer,
    @SerialName("earning_per_min") val earningPerMin: Money,
    @SerialName("expires_at") val expiresAt: String? = null,
)
