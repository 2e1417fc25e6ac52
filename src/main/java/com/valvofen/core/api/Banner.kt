package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire names `image_url` / `deep_link` / `starts_at` / `ends_at` are snake_case;
 * they map onto camelCase Kotlin properties. [endsAt] is nullable.
 */
@Serializable
data class Banner(
    val id: String,
    @SerialName("image_url") val imageUrl: String,
    val title: String? = null,
    @SerialName("deep_link") val deepLink: String? = null,
    @SerialName("starts_at") val startsAt: String,
    @SerialName("ends_at") val endsAt: String? = null,
)
