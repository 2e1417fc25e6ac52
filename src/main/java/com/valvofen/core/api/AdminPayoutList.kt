/*
 * One page of AdminPayout entries with paging info, a total count and free-form JSON totals.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class AdminPayoutList(
    val items: List<AdminPayout>,
    val page: PageInfo,
    val total: Long,
    val totals: JsonObject,
)
