/*
 * Serializable action on a blocked message; durationHours and note default to null when absent.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BlockedMessageAction(
    val action: String,
    @SerialName("duration_hours") val durationHours: Long? = null,
    val note: String? = null,
)
