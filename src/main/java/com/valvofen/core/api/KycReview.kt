/*
 * Pairs an AdminHost with its KycDetail and an SLA due time kept as an unparsed string.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KycReview(
    @SerialName("host")         val host: AdminHost,
    @SerialName("kyc")          val kyc: KycDetail,
    @SerialName("sla_due_at")   val slaDueAt: String,
)
