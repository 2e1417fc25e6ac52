/*
 * Decodes an agreement's version, its HTML body as one raw string, and an accepted flag.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Agreement(
    @SerialName("version") val version: String,
    @SerialName("html") val html: String,
    @SerialName("accepted") val accepted: Boolean,
)
