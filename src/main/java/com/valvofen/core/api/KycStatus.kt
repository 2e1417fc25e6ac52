/*
 * Reports KYC state as decoded from JSON, where only status and attemptsLeft must be present.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields defaulting to null decode as null when their keys are absent, and submittedAt and
 * recheckDue stay raw strings.
 */
@Serializable
data class KycStatus(
    val status: String,
    @SerialName("doc_type")           val docType: String? = null,
    @SerialName("doc_number_masked")  val docNumberMasked: String? = null,
    @SerialName("attempts_left")      val attemptsLeft: Long,
    val note: String? = null,
    @SerialName("submitted_at")       val submittedAt: String? = null,
    @SerialName("recheck_due")        val recheckDue: String? = null,
)
