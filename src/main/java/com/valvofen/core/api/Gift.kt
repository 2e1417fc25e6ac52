/*
 * Serializable gift record with id, name, coin count and an animation URL keyed animation_url.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Gift(
    val id: String,
    val name: String,
    val coins: Long,
    @SerialName("animation_url") val animationUrl: String,
)
