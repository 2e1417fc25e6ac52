package com.valvofen.core.api

import kotlinx.serialization.Serializable

/**
 * A page of admin reels: the items, the page info and the total count.
 */
@Serializable
data class AdminReelList(
    val items: List<AdminReel>,
    /** Paging information for the next page. */
    val page: PageInfo,
    val total: Long,
)
