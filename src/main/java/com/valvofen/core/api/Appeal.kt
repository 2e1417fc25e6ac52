/*
 * Appeal record that kotlinx.serialization reads from and writes to JSON.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * createdAt uses the JSON key created_at, and enforcement stays an untyped JsonObject.
 */
@Serializable
data class Appeal(val id: String, val subject: CallPeer, val enforcement: JsonObject,
                  val message: String, val status: String, @SerialName("created_at") val createdAt: String)
