/*
 * Wraps one string, serialized under the JSON key id_token.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StepUpRequest(@SerialName("id_token") val idToken: String)
