/*
 * Request body naming the staff member, sent under the staff_id key.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketAssign(
    @SerialName("staff_id") val staffId: String,
)
