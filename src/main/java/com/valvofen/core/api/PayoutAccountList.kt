/*
 * Serializable wrapper holding payout accounts under a JSON object's items field.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class PayoutAccountList(val items: List<PayoutAccount>)
