package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Request to open the conversation with one host. */
@Serializable
data class ConversationCreate(@SerialName("host_id") val hostId: String)
