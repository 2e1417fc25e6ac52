package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** A conversation's messages plus its window. */
@Serializable
data class ConversationView(
    @SerialName("conversation_id") val conversationId: String,
    @SerialName("report_id") val reportId: String? = null,
    val messages: List<Message>,
    val window: JsonObject,
)
