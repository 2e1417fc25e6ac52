/*
 * Reply fields for create or update, carrying no id, category defaulting null.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class CannedReplyUpsert(val title: String, val body: String, val category: String? = null)
