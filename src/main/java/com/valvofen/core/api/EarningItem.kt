/*
 * Serializable earning entry for one reference and peer, with units, rate and the Money amounts
 * gross, refunded and net.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only available_at may be missing from the JSON, and it then decodes as null.
 */
@Serializable
data class EarningItem(
    val id: String,
    val source: String,
    @SerialName("ref_id") val refId: String,
    @SerialName("peer_name") val peerName: String,
    val units: Long,
    val rate: Long,
    val gross: Money,
    val refunded: Money,
    val net: Money,
    val status: String,
    @SerialName("available_at") val availableAt: String? = null,
    @SerialName("created_at") val createdAt: String,
)
