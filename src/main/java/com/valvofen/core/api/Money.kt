package com.valvofen.core.api

import kotlinx.serialization.Serializable

/**
 * Money as integer paise plus a display string.
 */
@Serializable
data class Money(
    val paise: Long,
    val display: String,
)
