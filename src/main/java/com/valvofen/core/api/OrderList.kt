/*
 * Serializable page of orders: the items plus their PageInfo.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class OrderList(
    val items: List<Order>,
    val page: PageInfo
)
