package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ── Requests ─────────────────────────────────────────────────────────────────

@Serializable
data class GoogleSignIn(
    @SerialName("id_token") val idToken: String,
    val nonce: String? = null,
    val app: String,
    val device: Device,
) {
    // Sign-in from the user app, without a nonce
    constructor(idToken: String, device: Device) : this(idToken, null, "user", device)
}
