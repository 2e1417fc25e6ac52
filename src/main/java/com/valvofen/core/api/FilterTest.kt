/*
 * Serializable holder of one text string, decoded and encoded by kotlinx.serialization.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable data class FilterTest(val text: String)
