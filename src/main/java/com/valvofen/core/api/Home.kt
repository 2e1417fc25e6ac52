package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ── Home ─────────────────────────────────────────────────────────────────────

@Serializable
data class Home(
    val banners: List<Banner>,
    val sections: List<HomeSection>,
    @SerialName("wallet_coins") val walletCoins: Long,
    @SerialName("unread_chats") val unreadChats: Long,
)
