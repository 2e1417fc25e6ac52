/*
 * Wraps one page of Reel items together with its PageInfo for serialization.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class ReelFeed(
    val items: List<Reel>,
    val page: PageInfo,
)
