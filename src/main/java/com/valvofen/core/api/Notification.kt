/*
 * Serializable notification record whose snake_case JSON keys, deep_link and created_at, map onto
 * camelCase properties.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only deepLink has a default, so it may be missing and decodes to null; every other key is
 * required.
 */
@Serializable data class Notification(
    val id: String, val type: String, val title: String, val body: String,
    @SerialName("deep_link") val deepLink: String? = null,
    @JvmField val read: Boolean, @SerialName("created_at") val createdAt: String,
)
