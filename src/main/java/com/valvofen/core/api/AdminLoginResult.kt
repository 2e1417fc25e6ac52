/*
 * Serializable login reply holding an MFA token and a flag marking MFA setup as required.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdminLoginResult(
    @SerialName("mfa_token") val mfaToken: String,
    @SerialName("mfa_setup_required") val mfaSetupRequired: Boolean,
)
