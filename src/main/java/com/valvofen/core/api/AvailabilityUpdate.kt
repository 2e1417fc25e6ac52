/*
 * Serializable payload of three required flags, for video, audio and chat.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class AvailabilityUpdate(
    val video: Boolean,
    val audio: Boolean,
    val chat: Boolean,
)
