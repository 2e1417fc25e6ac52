/*
 * Serializable record of two required strings; decoding fails without reason or refund.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable data class ForceEnd(val reason: String, val refund: String)
