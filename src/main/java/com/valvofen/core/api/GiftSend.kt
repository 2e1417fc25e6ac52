/*
 * Serializable request pairing a gift_id with a client_ref string, both required fields.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GiftSend(
    @SerialName("gift_id") val giftId: String,
    @SerialName("client_ref") val clientRef: String,
)
