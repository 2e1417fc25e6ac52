/*
 * Serializable client event record carrying a type and an at string.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * refId and value default to null, so decoding accepts JSON without them.
 */
@Serializable
data class ClientEvent(
    val type: String,
    @SerialName("ref_id") val refId: String? = null,
    val value: Long? = null,
    val at: String,
)
