/*
 * Serializable payload tying a client-side message id to the resulting Message and an optional
 * Wallet.
 */
package com.valvofen.core.rt

import com.valvofen.core.api.Message
import com.valvofen.core.api.Wallet
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * The wallet defaults to null, so input without it still decodes.
 */
@Serializable
data class ChatAck(
    @SerialName("client_message_id") val clientMessageId: String,
    val message: Message,
    val wallet: Wallet? = null,
)
