/*
 * Pairs one page of host cards with its PageInfo.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class HostList(
    val items: List<HostCard>,
    val page: PageInfo,
)
