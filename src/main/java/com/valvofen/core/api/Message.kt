/*
 * Models one conversation message for kotlinx.serialization, mapping snake_case JSON keys to
 * properties, and can produce a copy that differs only in status.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without defaults must appear in decoded JSON or decoding fails; body, sticker and
 * imageUrl default to null, so any of them may be missing.
 */
@Serializable
data class Message(
    @SerialName("id")
    val id: String,
    @SerialName("conversation_id")
    val conversationId: String,
    @SerialName("seq")
    val seq: Long,
    @SerialName("sender_type")
    val senderType: String,
    @SerialName("type")
    val type: String,
    @SerialName("body")
    val body: String? = null,
    @SerialName("sticker")
    val sticker: Sticker? = null,
    @SerialName("image_url")
    val imageUrl: String? = null,
    @SerialName("status")
    val status: String,
    @SerialName("coins_charged")
    val coinsCharged: Long,
    @SerialName("refunded")
    val refunded: Boolean,
    @SerialName("created_at")
    val createdAt: String,
) {
    /**
     * withStatus passes each field by name, so a new constructor parameter must be added here too,
     * or one with a default would silently take that default.
     */
    companion object {
        /** Returns a copy of [message] with only its status replaced. */
        @JvmStatic
        fun withStatus(message: Message, status: String): Message = Message(
            id = message.id,
            conversationId = message.conversationId,
            seq = message.seq,
            senderType = message.senderType,
            type = message.type,
            body = message.body,
            sticker = message.sticker,
            imageUrl = message.imageUrl,
            status = status,
            coinsCharged = message.coinsCharged,
            refunded = message.refunded,
            createdAt = message.createdAt,
        )
    }
}
