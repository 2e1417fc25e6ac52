/*
 * One page of favourites, with paging details carried in PageInfo.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class FavouriteList(val items: List<Favourite>, val page: PageInfo)
