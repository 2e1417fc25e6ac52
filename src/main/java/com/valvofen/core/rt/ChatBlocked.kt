/*
 * Serializable payload pairing a client message id with a text reason.
 */
package com.valvofen.core.rt

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class ChatBlocked(
    @SerialName("client_message_id") val clientMessageId: String,
    val reason: String,
)
