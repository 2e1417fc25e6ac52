/*
 * Serializable response holding a single boolean flag.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

/**
 * ok has no default, so decoding fails when the key is missing.
 */
@Serializable data class Ok(val ok: Boolean)
