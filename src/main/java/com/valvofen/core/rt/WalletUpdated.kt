/*
 * Serializable message carrying a Wallet and a reason that is null when the key is missing.
 */
package com.valvofen.core.rt

import com.valvofen.core.api.Wallet
import kotlinx.serialization.Serializable

@Serializable
data class WalletUpdated(
    val wallet: Wallet,
    val reason: String? = null,
)
