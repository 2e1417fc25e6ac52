/*
 * Serializable wrapper that nests one Notification under the key notification.
 */
package com.valvofen.core.rt

import com.valvofen.core.api.Notification
import kotlinx.serialization.Serializable

@Serializable
data class NotificationEvent(val notification: Notification)
