/*
 * Serializable wrapper whose items field holds a list of Gift records.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class GiftList(val items: List<Gift>)
