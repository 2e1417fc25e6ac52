package com.valvofen.core.api

import kotlinx.serialization.Serializable

/**
 * The reason may be left out.
 */
@Serializable
data class CallDecline(val reason: String? = null)
