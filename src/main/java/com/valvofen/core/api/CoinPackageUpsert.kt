/*
 * Describes a coin package for JSON: price in paise, base and bonus coins, optional store product
 * ids, channels, tag, first-purchase flag, optional active window and sort.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable fields default to null, so decoding accepts their absence; every other field is
 * required.
 */
@Serializable
data class CoinPackageUpsert(
    val name: String,
    @SerialName("price_paise") val pricePaise: Long,
    @SerialName("base_coins") val baseCoins: Long,
    @SerialName("bonus_coins") val bonusCoins: Long,
    @SerialName("play_product_id") val playProductId: String? = null,
    @SerialName("apple_product_id") val appleProductId: String? = null,
    val channels: List<String>,
    val tag: String? = null,
    @SerialName("first_purchase_only") val firstPurchaseOnly: Boolean,
    @SerialName("active_from") val activeFrom: String? = null,
    @SerialName("active_to") val activeTo: String? = null,
    val sort: Long,
)
