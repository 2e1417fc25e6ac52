/*
 * Carries just the notify_online flag, serialized under that snake_case key.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FavouriteUpdate(@SerialName("notify_online") val notifyOnline: Boolean)
