/*
 * Serializable maintenance notice; `until` defaults to null, so its JSON key may be absent.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class MaintenanceInfo(
    val message: String,
    val until: String? = null,
)
