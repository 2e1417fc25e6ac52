/*
 * Serializable payload with schedule slots and an optional reminders flag.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class HostScheduleUpdate(
    val slots: List<ScheduleSlot>,
    val reminders: Boolean? = null,
)
