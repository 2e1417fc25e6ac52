/*
 * Serializable payload that carries one conversation id, stored under the key conversation_id.
 */
package com.valvofen.core.rt

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatTyping(
    @SerialName("conversation_id") val conversationId: String,
)
