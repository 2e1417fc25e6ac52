/*
 * Serializable job record whose JSON keys download_url and created_at map to camelCase properties.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReportJob(
    val id: String,
    val type: String,
    val status: String,
    @SerialName("download_url") val downloadUrl: String? = null,
    @SerialName("created_at") val createdAt: String
)
