/*
 * Serializable submission that keeps answers as a raw JSON array, so its elements may be of any
 * JSON type.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

@Serializable
data class QuizSubmit(val answers: JsonArray)
