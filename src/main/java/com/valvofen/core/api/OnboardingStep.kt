/*
 * Serializable record of one onboarding step, with an optional note.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class OnboardingStep(
    val key: String,
    val status: String,
    val note: String? = null
)
