/*
 * Wraps a list of CompletedPart entries in one serializable object.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class HostReelComplete(val parts: List<CompletedPart>)
