/*
 * Holds one page of EarningItem entries plus its PageInfo, serialized as a single object.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class EarningItemList(val items: List<EarningItem>, val page: PageInfo)
