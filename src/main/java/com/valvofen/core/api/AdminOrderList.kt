/*
 * One page of AdminOrder entries with paging info, a total count and free-form JSON totals.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class AdminOrderList(
    val items: List<AdminOrder>,
    val page: PageInfo,
    val total: Long,
    val totals: JsonObject,
)
