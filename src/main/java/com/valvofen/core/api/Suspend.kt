/*
 * Requires a reason; until and notify may be absent and then default to null.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable data class Suspend(val until: String? = null, val reason: String, val notify: Boolean? = null)
