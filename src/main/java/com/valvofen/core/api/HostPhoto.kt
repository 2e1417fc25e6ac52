/*
 * Serializable record of one host photo: id, URL, position and status.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class HostPhoto(
    val id: String,
    val url: String,
    val position: Long,
    val status: String,
)
