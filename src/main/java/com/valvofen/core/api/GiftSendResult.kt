/*
 * Serializable result carrying the coins_charged amount together with a Wallet value.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GiftSendResult(
    @SerialName("coins_charged") val coinsCharged: Long,
    val wallet: Wallet,
)
