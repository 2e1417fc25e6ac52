/*
 * Serializable request body holding payout ids, sent in JSON under payout_ids.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkApprove(@SerialName("payout_ids") val payoutIds: List<String>)
