/*
 * Serializable body with a single message string, encoded as a one-field object.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class RateReviewCreate(
    val message: String,
)
