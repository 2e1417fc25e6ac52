package com.valvofen.core.api

import kotlinx.serialization.Serializable

/**
 * The reason may be left out; the server then records a plain hang-up.
 */
@Serializable
data class CallEnd(val reason: String? = null)
