/*
 * Maps a push campaign to and from JSON with snake_case keys; an absent deep_link or scheduled_at
 * decodes as null, and stats stays an untyped JsonObject.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class PushCampaign(
    val id: String,
    val title: String,
    val body: String,
    @SerialName("deep_link") val deepLink: String? = null,
    val audience: AudienceFilter,
    val app: String,
    @SerialName("scheduled_at") val scheduledAt: String? = null,
    val status: String,
    val stats: JsonObject,
)
