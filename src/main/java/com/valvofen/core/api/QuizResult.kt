/*
 * Serializable quiz outcome mapped from the snake_case keys score_pct and retry_after_s;
 * retryAfterS becomes null when that key is absent.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuizResult(
    @SerialName("score_pct") val scorePct: Long,
    val passed: Boolean,
    @SerialName("retry_after_s") val retryAfterS: Long? = null,
)
