/*
 * Serializable wrapper holding a call's events under an events key.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class CallTimeline(val events: List<CallEvent>)
