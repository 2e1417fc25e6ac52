/*
 * Describes a referral by its code, link, invited and rewarded counts, coins earned, and rules
 * given as HTML.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is required, so a payload missing any key will not decode.
 */
@Serializable
data class Referral(
    val code: String,
    val link: String,
    val invited: Long,
    val rewarded: Long,
    @SerialName("coins_earned") val coinsEarned: Long,
    @SerialName("rules_html") val rulesHtml: String,
)
