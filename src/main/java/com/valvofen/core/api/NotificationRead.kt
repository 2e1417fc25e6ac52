/*
 * Serializable request body that names notifications by their ids.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

/**
 * ids defaults to null, so the key may be left out when decoding.
 */
@Serializable data class NotificationRead(val ids: List<String>? = null)
