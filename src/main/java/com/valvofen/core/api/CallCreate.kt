package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Starts a call; call_type is "VIDEO" or "AUDIO". Sent with an Idempotency-Key, so a retried
 * create starts one call only.
 */
@Serializable
data class CallCreate(
    @SerialName("room_id") val roomId: String,
    @SerialName("call_type") val callType: String,
    @SerialName("peer_user_id") val peerUserId: String,
    @SerialName("local_id") val localId: String,
)
