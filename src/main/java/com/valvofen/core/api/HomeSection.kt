/*
 * Serializable home section: a key and title over a host-card list.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class HomeSection(
    val key: String,
    val title: String,
    val hosts: List<HostCard>,
)
