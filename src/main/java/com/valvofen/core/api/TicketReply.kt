/*
 * Carries a ticket reply body; upload_ids may be left out and then defaults to null.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketReply(
    val body: String,
    @SerialName("upload_ids") val uploadIds: List<String>? = null,
)
