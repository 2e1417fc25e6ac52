/*
 * Serializable page of wallet transactions together with its paging information.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class WalletTxnList(val items: List<WalletTxn>, val page: PageInfo)
