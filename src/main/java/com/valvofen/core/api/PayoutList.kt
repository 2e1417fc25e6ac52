/*
 * Serializable list of Payout items, sent together with a PageInfo for that page.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable data class PayoutList(val items: List<Payout>, val page: PageInfo)
