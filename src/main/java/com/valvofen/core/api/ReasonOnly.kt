/*
 * Serializable wrapper carrying one reason string as its only field.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class ReasonOnly(val reason: String)
