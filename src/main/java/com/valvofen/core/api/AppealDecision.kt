/*
 * Decision plus note as one JSON object; both fields are required because neither has a default.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class AppealDecision(val decision: String, val note: String)
