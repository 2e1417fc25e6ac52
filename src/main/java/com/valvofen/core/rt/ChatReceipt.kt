/*
 * Serializable payload carrying delivered and read sequence numbers for one conversation.
 */
package com.valvofen.core.rt

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Both sequence fields default to null, so input may carry either, both or neither.
 */
@Serializable
data class ChatReceipt(
    @SerialName("conversation_id") val conversationId: String,
    @SerialName("delivered_seq") val deliveredSeq: Long? = null,
    @SerialName("read_seq") val readSeq: Long? = null,
)
