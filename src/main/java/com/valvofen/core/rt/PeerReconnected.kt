/*
 * Serializable payload that carries only a call id, stored under the key call_id.
 */
package com.valvofen.core.rt

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PeerReconnected(
    @SerialName("call_id") val callId: String,
)
