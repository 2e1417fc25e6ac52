/*
 * Serializable page of admin host records, paging info and a total count.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class AdminHostList(
    val items: List<AdminHost>,
    val page: PageInfo,
    val total: Long,
)
