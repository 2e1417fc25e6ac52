/*
 * Staff record decoded from JSON, with its timestamps kept as plain strings.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing last_login_at decodes to null; created_at is required.
 */
@Serializable
data class Staff(
    val id: String,
    val email: String,
    val name: String,
    val role: Role,
    val status: String,
    @SerialName("last_login_at") val lastLoginAt: String? = null,
    @SerialName("created_at") val createdAt: String,
)
