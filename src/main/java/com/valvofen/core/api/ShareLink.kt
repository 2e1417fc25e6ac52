/*
 * Serializable pair of a url string and its text, both required.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class ShareLink(
    val url: String,
    val text: String,
)
