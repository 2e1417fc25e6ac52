/*
 * Push token payload; @Required makes decoding reject input lacking "type", despite its "fcm"
 * default.
 */
package com.valvofen.core.api

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class PushToken(val token: String, @Required val type: String = "fcm")
