/*
 * Holds a host application decoded from JSON by kotlinx.serialization, mapping snake_case keys
 * through SerialName.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Payout account and quiz score default to null when absent; history keeps raw JsonElement
 * entries, so any JSON shape decodes.
 */
@Serializable
data class HostApplication(
    val host: AdminHost,
    val photos: List<HostPhoto>,
    val bio: String,
    val kyc: KycDetail,
    @SerialName("payout_account")
    val payoutAccount: PayoutAccount? = null,
    @SerialName("quiz_score")
    val quizScore: Long? = null,
    @SerialName("submitted_at")
    val submittedAt: String,
    @SerialName("sla_due_at")
    val slaDueAt: String,
    val history: List<JsonElement>,
)
