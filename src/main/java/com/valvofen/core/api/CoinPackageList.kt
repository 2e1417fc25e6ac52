/*
 * Serializable wrapper that holds a list of coin packages under the key items.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable data class CoinPackageList(val items: List<CoinPackage>)
