package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A host's schedule slots, reminder setting and timezone. */
@Serializable
data class HostSchedule(
    val slots: List<ScheduleSlot>,
    val reminders: Boolean,
    val timezone: String,
    @SerialName("updated_at") val updatedAt: String? = null,
)
