package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default; all four keys must be present, with snake_case names mapped.
 */
@Serializable data class NotificationPrefs(
    @JvmField val marketing: Boolean,
    @JvmField @SerialName("favourite_online") val favouriteOnline: Boolean,
    @JvmField @SerialName("favourite_reels") val favouriteReels: Boolean,
    @JvmField @SerialName("chat_preview_on_lock_screen") val chatPreviewOnLockScreen: Boolean,
) {
    companion object {
        /**
         * [copy] as decompiled Java calls it, with the defaults mask of Kotlin's copy: a field whose
         * bit is set in [mask] (bit 0 marketing … bit 3 the lock-screen preview) keeps [prefs]'
         * value, the others take the value given. The settings toggles set one flag each (mask 13
         * sets favouriteOnline only).
         */
        @JvmStatic
        fun copy(
            prefs: NotificationPrefs,
            marketing: Boolean,
            favouriteOnline: Boolean,
            favouriteReels: Boolean,
            chatPreviewOnLockScreen: Boolean,
            mask: Int,
        ) = NotificationPrefs(
            if (mask and 1 != 0) prefs.marketing else marketing,
            if (mask and 2 != 0) prefs.favouriteOnline else favouriteOnline,
            if (mask and 4 != 0) prefs.favouriteReels else favouriteReels,
            if (mask and 8 != 0) prefs.chatPreviewOnLockScreen else chatPreviewOnLockScreen,
        )
    }
}
