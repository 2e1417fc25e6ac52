/*
 * Holds a list of admin users with paging info and a total count.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class AdminUserList(
    val items: List<AdminUser>,
    val page: PageInfo,
    val total: Long,
)
