/*
 * Pairs a reason with a gateway reference, which is serialized under the `gateway_reference` JSON
 * key.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ManualCredit(
    val reason: String,
    @SerialName("gateway_reference") val gatewayReference: String,
)
