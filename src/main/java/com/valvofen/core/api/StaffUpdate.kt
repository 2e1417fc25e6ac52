/*
 * Every field defaults to null, so decoding accepts any subset of name, role_id and status.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StaffUpdate(
    val name: String? = null,
    @SerialName("role_id") val roleId: String? = null,
    val status: String? = null,
)
