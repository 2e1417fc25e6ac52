/*
 * Serializable quiz question with an id, its text and an ordered list of option strings.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class QuizQuestion(val id: String, val question: String, val options: List<String>)
