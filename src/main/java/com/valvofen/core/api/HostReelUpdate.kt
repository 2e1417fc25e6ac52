package com.valvofen.core.api

import kotlinx.serialization.Serializable

/** Edits to a host reel; null fields are optional and skipped when encoding defaults is off. */
@Serializable
data class HostReelUpdate(
    val caption: String? = null,
    val archived: Boolean? = null,
)
