/*
 * Pairs a decoded message with an optional wallet, null when the JSON omits it.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageSendResult(
    @SerialName("message")
    val message: Message,
    @SerialName("wallet")
    val wallet: Wallet? = null,
)
