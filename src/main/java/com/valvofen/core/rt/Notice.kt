/*
 * Serializable notice with a required kind; message may be omitted and then uses its default.
 */
package com.valvofen.core.rt

import kotlinx.serialization.Serializable

@Serializable
data class Notice(
    val kind: String,
    val message: String = "",
)
