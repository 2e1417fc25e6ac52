/*
 * Breaks an amount into four Money fields, one for each listed source.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class EarningsBySource(val video: Money, val audio: Money, val chat: Money, val gifts: Money)
