/*
 * Serializable payload that holds two Money amounts, pending and available.
 */
package com.valvofen.core.rt

import com.valvofen.core.api.Money
import kotlinx.serialization.Serializable

@Serializable
data class EarningsUpdated(
    val pending: Money,
    val available: Money,
)
