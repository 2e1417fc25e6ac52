/*
 * Serializable body holding a single Long sequence number under the key seq.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class ReadMark(
    val seq: Long,
)
