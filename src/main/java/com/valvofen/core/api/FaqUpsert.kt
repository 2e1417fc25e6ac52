/*
 * Carries FAQ fields without an id, adding app and a Long sort value; answerHtml uses answer_html.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FaqUpsert(
    val question: String,
    @SerialName("answer_html") val answerHtml: String,
    val category: String,
    val app: String,
    val sort: Long,
)
