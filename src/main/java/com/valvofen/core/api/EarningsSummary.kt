/*
 * Groups Money totals by period and by pending or available status, with a per-source breakdown
 * that the JSON carries under the by_source key.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EarningsSummary(
    val today: Money, val week: Money, val month: Money, val lifetime: Money,
    val pending: Money, val available: Money,
    @SerialName("by_source") val bySource: EarningsBySource,
)
