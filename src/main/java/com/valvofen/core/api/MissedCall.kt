/*
 * Serializable missed-call record; snake_case JSON keys map to camelCase fields, with the caller
 * nested as a CallPeer.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MissedCall(
    @SerialName("call_id") val callId: String,
    val caller: CallPeer,
    @SerialName("call_type") val callType: String,
    val at: String,
)
