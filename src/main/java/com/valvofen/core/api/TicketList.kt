/*
 * One page of tickets paired with its paging details.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable data class TicketList(val items: List<Ticket>, val page: PageInfo)
