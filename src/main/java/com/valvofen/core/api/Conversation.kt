package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A chat thread with one peer. */
@Serializable
data class Conversation(
    @SerialName("id") val id: String,
    val peer: CallPeer,
    @SerialName("peer_status") val peerStatus: String? = null,
    @SerialName("last_message") val lastMessage: Message? = null,
    val unread: Long,
    @SerialName("price_per_message") val pricePerMessage: Long,
    @SerialName("next_message_free") val nextMessageFree: Boolean,
    @SerialName("chat_available") val chatAvailable: Boolean,
    @SerialName("coins_spent_with_me") val coinsSpentWithMe: Long? = null,
    @SerialName("updated_at") val updatedAt: String,
)
