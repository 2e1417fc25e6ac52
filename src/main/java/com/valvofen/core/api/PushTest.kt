/*
 * Serializes one account id under the JSON key account_id.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PushTest(
    @SerialName("account_id") val accountId: String,
)
