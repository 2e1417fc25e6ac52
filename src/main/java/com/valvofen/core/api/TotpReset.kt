/*
 * Wraps a single TOTP URI string decoded from the totp_uri key.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TotpReset(@SerialName("totp_uri") val totpUri: String)
