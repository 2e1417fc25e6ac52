/*
 * Serializable page of admin call records, paging info and a total count.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class AdminCallList(
    val items: List<AdminCall>,
    val page: PageInfo,
    val total: Long,
)
