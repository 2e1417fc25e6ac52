package com.valvofen.core.api

import kotlinx.serialization.Serializable

/** Body for creating or updating a content-filter rule. */
@Serializable
data class FilterRuleUpsert(
    val kind: String,
    val category: String,
    val pattern: String,
    val language: String? = null,
    val action: String,
    val active: Boolean? = null,
)
