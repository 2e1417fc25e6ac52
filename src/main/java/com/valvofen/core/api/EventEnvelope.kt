package com.valvofen.core.api

/**
 * One realtime event as it arrived: its name ("chat.message", "call.state"…) and its JSON payload
 * left as text, decoded later into the type that the name selects.
 */
data class EventEnvelope(val type: String, val payload: String)
