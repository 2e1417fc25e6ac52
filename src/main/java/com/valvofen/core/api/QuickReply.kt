/*
 * Serializable quick reply; all three string fields are required, with no defaults.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class QuickReply(val id: String, val text: String, val status: String)
