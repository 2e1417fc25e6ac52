package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A profile-field change request. */
@Serializable
data class ProfileChange(
    val id: String,
    val field: String,
    val status: String,
    val reason: String? = null,
    @SerialName("created_at") val createdAt: String,
)
