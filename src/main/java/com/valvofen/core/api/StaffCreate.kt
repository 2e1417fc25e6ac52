/*
 * Payload naming a role by its role_id, unlike Staff, which embeds a Role.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StaffCreate(
    val email: String,
    val name: String,
    @SerialName("role_id") val roleId: String,
)
