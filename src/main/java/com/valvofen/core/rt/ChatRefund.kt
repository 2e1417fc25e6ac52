/*
 * Serializable payload pairing a coin amount with a conversation id and a required Wallet.
 */
package com.valvofen.core.rt

import com.valvofen.core.api.Wallet
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class ChatRefund(
    @SerialName("conversation_id") val conversationId: String,
    val coins: Long,
    val wallet: Wallet,
)
