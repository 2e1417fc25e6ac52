/*
 * Serializable chart sample pairing a string label t with a Double value.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class ChartPoint(
    val t: String,
    val v: Double,
)
