/*
 * Holds the same fields as PushCampaign except id, status and stats; deep_link and scheduled_at
 * default to null when left out.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PushCampaignUpsert(
    val title: String,
    val body: String,
    @SerialName("deep_link") val deepLink: String? = null,
    val audience: AudienceFilter,
    val app: String,
    @SerialName("scheduled_at") val scheduledAt: String? = null,
)
