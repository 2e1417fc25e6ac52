/*
 * Page content without version or timestamp, with its boolean flag under the JSON key
 * requires_reacceptance.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PageUpsert(
    val slug: String,
    val title: String,
    val html: String,
    @SerialName("requires_reacceptance") val requiresReacceptance: Boolean,
)
