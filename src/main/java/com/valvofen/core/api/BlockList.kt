/*
 * Serializable wrapper holding decoded blocks under a JSON items key.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class BlockList(val items: List<Block>)
