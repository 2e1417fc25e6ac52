/*
 * Serializable series grouping ChartPoint samples under one metric and interval string.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class ChartSeries(val metric: String, val interval: String, val points: List<ChartPoint>)
