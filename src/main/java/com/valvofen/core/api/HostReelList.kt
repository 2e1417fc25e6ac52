package com.valvofen.core.api

import kotlinx.serialization.Serializable

/** A page of host reels together with its `PageInfo`. */
@Serializable
data class HostReelList(val items: List<HostReel>, val page: PageInfo)
