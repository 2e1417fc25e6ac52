/*
 * Serializable coin package that holds a Money price, base and bonus coin counts, and nullable
 * extras.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the coin counts and both product ids to snake_case keys, and tag and the product
 * ids default to null.
 */
@Serializable
data class CoinPackage(
    val id: String,
    val name: String,
    val price: Money,
    @SerialName("base_coins") val baseCoins: Long,
    @SerialName("bonus_coins") val bonusCoins: Long,
    val tag: String? = null,
    @SerialName("play_product_id") val playProductId: String? = null,
    @SerialName("apple_product_id") val appleProductId: String? = null,
)
