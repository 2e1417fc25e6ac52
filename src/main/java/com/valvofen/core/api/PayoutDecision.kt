/*
 * Serializable body holding an optional note, which decodes as null when the key is absent.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable data class PayoutDecision(val note: String? = null)
