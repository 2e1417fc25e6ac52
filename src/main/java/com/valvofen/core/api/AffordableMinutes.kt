package com.valvofen.core.api

import kotlinx.serialization.Serializable

/** How many minutes are affordable for each modality. */
@Serializable data class AffordableMinutes(val video: Long, val audio: Long, val messages: Long)
