/*
 * One decoded batch of messages; hasMore reports whether more remain beyond it.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageList(
    @SerialName("items")
    val items: List<Message>,
    @SerialName("has_more")
    val hasMore: Boolean,
)
