/*
 * Wraps a single pan string, encoded under the JSON key pan.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class PanUpdate(val pan: String)
