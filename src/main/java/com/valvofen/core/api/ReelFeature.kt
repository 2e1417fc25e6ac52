/*
 * Pairs two required strings, from and to, as one serializable value.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class ReelFeature(
    val from: String,
    val to: String,
)
