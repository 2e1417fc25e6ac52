/*
 * Holds one FAQ entry for JSON, where answerHtml uses the answer_html key.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FaqItem(
    val id: String,
    val question: String,
    @SerialName("answer_html") val answerHtml: String,
    val category: String,
)
