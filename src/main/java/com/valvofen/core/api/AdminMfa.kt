/*
 * Serializable MFA token, keyed mfa_token in JSON, paired with a code.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdminMfa(@SerialName("mfa_token") val mfaToken: String, val code: String)
