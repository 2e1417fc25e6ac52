/*
 * Holds one wallet transaction decoded from JSON, with its coin amount given alongside separate
 * paid and bonus counts.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * refType and refId may be absent and become null; createdAt stays a raw string, so callers must
 * parse it themselves to use it as a date.
 */
@Serializable
data class WalletTxn(
    @SerialName("id") val id: String,
    @SerialName("type") val type: String,
    @SerialName("coins") val coins: Long,
    @SerialName("paid_coins") val paidCoins: Long,
    @SerialName("bonus_coins") val bonusCoins: Long,
    @SerialName("ref_type") val refType: String?=null,
    @SerialName("ref_id") val refId: String?=null,
    @SerialName("description") val description: String,
    @SerialName("created_at") val createdAt: String,
)
