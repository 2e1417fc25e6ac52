/*
 * Serializable KycDetail payload decoded from snake_case JSON keys mapped by SerialName.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable fields default to null and may be absent; status, docNumberMasked, legalName, attempts,
 * recheck and documents have no defaults, so decoding fails without them.
 */
@Serializable
data class KycDetail(
    val status: String,
    @SerialName("doc_type") val docType: String? = null,
    @SerialName("doc_number_masked") val docNumberMasked: String,
    @SerialName("legal_name") val legalName: String,
    val dob: String? = null,
    @SerialName("duplicate_of") val duplicateOf: String? = null,
    val attempts: Long,
    val recheck: Boolean,
    val note: String? = null,
    @SerialName("submitted_at") val submittedAt: String? = null,
    @SerialName("reviewed_at") val reviewedAt: String? = null,
    val documents: List<KycDocumentRef>,
)
