/*
 * Serializable page of admin reports with paging info and a Long total.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable data class AdminReportList(
    val items: List<AdminReport>,
    val page: PageInfo,
    val total: Long,
)
