/*
 * Wraps one Long count, so a JSON object with a count field can hold values beyond Int range.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class AudienceCount(val count: Long)
