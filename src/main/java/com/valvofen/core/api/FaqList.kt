/*
 * Wraps a list of FAQ items under an items key.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class FaqList(val items: List<FaqItem>)
