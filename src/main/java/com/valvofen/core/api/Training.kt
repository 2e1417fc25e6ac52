/*
 * Groups training cards and quiz questions with a passed flag.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class Training(
    val cards: List<TrainingCard>,
    val quiz: List<QuizQuestion>,
    val passed: Boolean,
)
