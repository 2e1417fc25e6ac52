/*
 * Serializable preview holding the amount, tds and net as Money, plus tdsRateBp read from the
 * tds_rate_bp key.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class PayoutPreview(
    val amount: Money,
    val tds: Money,
    val net: Money,
    @SerialName("tds_rate_bp") val tdsRateBp: Long,
)
