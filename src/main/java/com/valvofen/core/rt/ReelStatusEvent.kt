/*
 * Serializable status message for a reel, whose rejectReason (key "reject_reason") is null when
 * the key is missing.
 */
package com.valvofen.core.rt

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReelStatusEvent(
    @SerialName("reel_id") val reelId: String,
    val status: String,
    @SerialName("reject_reason") val rejectReason: String? = null,
)
