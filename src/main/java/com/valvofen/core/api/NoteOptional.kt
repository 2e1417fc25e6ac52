package com.valvofen.core.api

import kotlinx.serialization.Serializable

/** A body whose note is optional. */
@Serializable
data class NoteOptional(val note: String? = null)
