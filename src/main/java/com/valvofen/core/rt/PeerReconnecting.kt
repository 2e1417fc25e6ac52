/*
 * Serializable message with a call id (key "call_id"), a participant and a deadline that is null
 * when the key is missing.
 */
package com.valvofen.core.rt

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PeerReconnecting(
    @SerialName("call_id") val callId: String,
    val who: String,
    val deadline: String? = null,
)
