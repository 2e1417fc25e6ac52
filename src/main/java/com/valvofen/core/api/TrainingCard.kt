/*
 * One training card with a title and an HTML body; only imageUrl is optional and defaults to null.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrainingCard(
    val id: String,
    val title: String,
    @SerialName("body_html") val bodyHtml: String,
    @SerialName("image_url") val imageUrl: String? = null,
)
