/*
 * Serializable page of conversations, pairing returned items with paging info.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so decoding requires them present.
 */
@Serializable
data class ConversationList(
    val items: List<Conversation>,
    val page: PageInfo,
)
