/*
 * Serializable pairing of an order and its user with payment references and raw webhook payloads.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Missing id keys decode to null; webhooks has no default, so it must be present.
 */
@Serializable
data class AdminOrder(
    val order: Order,
    val user: CallPeer,
    @SerialName("gateway_payment_id") val gatewayPaymentId: String? = null,
    @SerialName("store_token") val storeToken: String? = null,
    val webhooks: List<JsonObject>,
    @SerialName("ledger_txn_id") val ledgerTxnId: String? = null,
)
