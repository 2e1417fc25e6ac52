package com.valvofen.core.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Assumptions are kept as a raw [JsonObject] rather than a closed schema.
 */
@Serializable
data class Profitability(
    val rows: List<ProfitRow>,
    val assumptions: JsonObject,
)
