/*
 * Carries host call, chat and rating figures, mapping snake_case JSON keys through SerialName.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so every key must be present; the _pct fields decode as whole numbers.
 */
@Serializable
data class HostKpis(
    @SerialName("calls_received") val callsReceived: Long,
    val answered: Long,
    val missed: Long,
    @SerialName("answer_rate_pct") val answerRatePct: Long,
    val minutes: Long,
    @SerialName("avg_call_seconds") val avgCallSeconds: Long,
    val rating: Double,
    @SerialName("online_hours") val onlineHours: Double,
    @SerialName("chat_reply_rate_pct") val chatReplyRatePct: Long,
)
