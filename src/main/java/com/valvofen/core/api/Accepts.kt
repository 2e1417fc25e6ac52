/*
 * Serializable flags for whether video, audio and chat are accepted.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class Accepts(
    val video: Boolean,
    val audio: Boolean,
    val chat: Boolean
)
