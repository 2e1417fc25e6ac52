/*
 * Serializable pairing of a call with its Agora credentials, decoded together.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class CallStart(val call: Call, val agora: AgoraCredentials)
