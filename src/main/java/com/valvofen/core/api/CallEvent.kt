package com.valvofen.core.api

import kotlinx.serialization.Serializable

/**
 * One entry of a call's timeline: what happened and when, as an unparsed timestamp.
 */
@Serializable
data class CallEvent(val event: String, val at: String)
