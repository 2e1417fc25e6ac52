/*
 * Carries one email string, serialized as an object whose only key is email.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class EmailReveal(val email: String)
