/*
 * Serializable page of admin tickets with paging info and a Long total.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable data class AdminTicketList(
    val items: List<AdminTicket>,
    val page: PageInfo,
    val total: Long,
)
