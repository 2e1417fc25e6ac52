package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default; all four keys must be present, with snake_case names mapped.
 */
@Serializable data class NotificationPrefs(
    val marketing: Boolean,
    @SerialName("favourite_online") val favouriteOnline: Boolean,
    @SerialName("favourite_reels") val favouriteReels: Boolean,
    @SerialName("chat_preview_on_lock_screen") val chatPreviewOnLockScreen: Boolean,
)
