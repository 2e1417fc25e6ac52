/*
 * Describes one KYC document reference whose three fields must all be present when decoding.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KycDocumentRef(
    @SerialName("id")                val id: String,
    val kind: String,
    @SerialName("view_url_endpoint") val viewUrlEndpoint: String,
)
