/*
 * Wraps a list of client events in one serializable object under an events key.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class EventBatch(
    val events: List<ClientEvent>,
)
