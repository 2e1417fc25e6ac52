/*
 * Serializable payload wrapping a Message with its conversation id, stored under conversation_id.
 */
package com.valvofen.core.rt

import com.valvofen.core.api.Message
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class ChatMessageEvent(
    @SerialName("conversation_id") val conversationId: String,
    val message: Message,
)
