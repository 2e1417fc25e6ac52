/*
 * Holds one page as JSON gives it: its HTML body, a version string and the published_at timestamp
 * as text.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Page(
    val slug: String,
    val title: String,
    val version: String,
    val html: String,
    @SerialName("published_at") val publishedAt: String,
)
