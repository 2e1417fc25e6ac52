/*
 * Serializable event payload carrying an event name and an agora_uid numeric identifier.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CallJoinEvent(
    val event: String,
    @SerialName("agora_uid") val agoraUid: Long,
)
