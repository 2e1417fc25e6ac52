/*
 * Holds one rate review with its host, message, status and creation time, mapping createdAt to the
 * created_at key.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RateReviewAdmin(
    @SerialName("id") val id: String,
    val host: AdminHost,
    val message: String,
    val status: String,
    @SerialName("created_at") val createdAt: String,
)
