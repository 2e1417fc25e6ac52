/*
 * Encodes an outgoing message: clientMessageId and type are required, while body, stickerId and
 * uploadId default to null and may be left unset.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageSend(
    @SerialName("client_message_id")
    val clientMessageId: String,
    @SerialName("type")
    val type: String,
    @SerialName("body")
    val body: String? = null,
    @SerialName("sticker_id")
    val stickerId: String? = null,
    @SerialName("upload_id")
    val uploadId: String? = null,
)
