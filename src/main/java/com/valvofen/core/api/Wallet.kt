/*
 * Decodes a wallet balance snapshot from JSON, mapping snake_case keys to Long coin counts.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only nextBonusExpiry may be absent from the JSON and then decodes to null; if any coin field is
 * missing, decoding fails.
 */
@Serializable
data class Wallet(
    @SerialName("total_coins") val totalCoins: Long,
    @SerialName("paid_coins") val paidCoins: Long,
    @SerialName("bonus_coins") val bonusCoins: Long,
    @SerialName("held_coins") val heldCoins: Long,
    @SerialName("next_bonus_expiry") val nextBonusExpiry: BonusExpiry?=null,
    @SerialName("debt_coins") val debtCoins: Long
)
