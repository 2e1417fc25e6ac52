/*
 * Carries a KYC submission body, with most keys renamed to snake_case and dob and consent keeping
 * their property names.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only selfieUploadId has no default, so decoding requires it, while kotlinx Json by default
 * leaves out properties still equal to their null defaults when encoding.
 */
@Serializable
data class KycSubmit(
    @SerialName("doc_type")         val docType: String? = null,
    @SerialName("doc_number")       val docNumber: String? = null,
    @SerialName("legal_name")       val legalName: String? = null,
    val dob: String? = null,
    @SerialName("front_upload_id")  val frontUploadId: String? = null,
    @SerialName("back_upload_id")   val backUploadId: String? = null,
    @SerialName("selfie_upload_id") val selfieUploadId: String,
    val consent: Boolean? = null,
)
