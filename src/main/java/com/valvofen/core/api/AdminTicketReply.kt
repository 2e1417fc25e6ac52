/*
 * Serializable admin reply to a ticket; cannedId may be omitted and maps to the canned_id key.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdminTicketReply(
    val body: String,
    val internal: Boolean,
    @SerialName("canned_id") val cannedId: String? = null,
)
