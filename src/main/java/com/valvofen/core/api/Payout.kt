/*
 * Models one payout for kotlinx.serialization, with amount, tds and net kept as separate Money
 * values.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The utr, note and paidAt fields may be absent from JSON.
 */
@Serializable
data class Payout(
    val id: String,
    val status: String,
    val amount: Money,
    val tds: Money,
    val net: Money,
    val account: PayoutAccount,
    val utr: String? = null,
    val note: String? = null,
    @SerialName("created_at") val createdAt: String,
    @SerialName("paid_at") val paidAt: String? = null,
)
