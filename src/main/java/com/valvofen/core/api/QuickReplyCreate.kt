/*
 * Serializable payload with only the text, without the id or status that QuickReply carries.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class QuickReplyCreate(val text: String)
