package com.valvofen.core.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Cohort filter. All fields are optional and default to null, so only the set ones are sent.
 */
@Serializable
data class AudienceFilter(
    val payers: Boolean? = null,
    val languages: List<String>? = null,
    @SerialName("signup_after") val signupAfter: String? = null,
    @SerialName("inactive_days") val inactiveDays: Long? = null,
    val approved: Boolean? = null,
)
