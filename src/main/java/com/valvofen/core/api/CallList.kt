/*
 * Serializable list of Call items returned together with a PageInfo value.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class CallList(
    val items: List<Call>,
    val page: PageInfo,
)
