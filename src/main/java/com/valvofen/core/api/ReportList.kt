/*
 * Serializable list of Report items, paired with a PageInfo for that page.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class ReportList(
    val items: List<Report>,
    val page: PageInfo
)
