/*
 * Serializable request body naming a block target by type and id.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BlockCreate(
    @SerialName("target_type") val targetType: String,
    @SerialName("target_id") val targetId: String,
)
