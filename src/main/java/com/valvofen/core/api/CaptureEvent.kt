/*
 * Serializable payload holding a single event kind string.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class CaptureEvent(val kind: String)
