/*
 * Serializable message with a host id (key "host_id") and a status; video, audio and chat default
 * to null, so missing keys decode as null rather than false.
 */
package com.valvofen.core.rt

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PresenceUpdate(
    @SerialName("host_id") val hostId: String,
    val status: String,
    val video: Boolean? = null,
    val audio: Boolean? = null,
    val chat: Boolean? = null,
)
