/*
 * Serializable page of missed calls, pairing the items with PageInfo about that page.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class MissedCallList(
    val items: List<MissedCall>,
    val page: PageInfo,
)
