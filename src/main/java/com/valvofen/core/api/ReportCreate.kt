/*
 * Serializable payload for filing a report against a target, with an optional description, call id
 * and upload ids.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The nullable fields default to null, so decoding needs only target_type, target_id and category.
 */
@Serializable
data class ReportCreate(
    @SerialName("target_type") val targetType: String,
    @SerialName("target_id") val targetId: String,
    val category: String,
    val description: String? = null,
    @SerialName("call_id") val callId: String? = null,
    @SerialName("upload_ids") val uploadIds: List<String>? = null,
)
