/*
 * Serializable pair of temporary_password and totp_uri strings; decoding requires both keys.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StaffInvite(
    @SerialName("temporary_password") val temporaryPassword: String,
    @SerialName("totp_uri") val totpUri: String,
)
