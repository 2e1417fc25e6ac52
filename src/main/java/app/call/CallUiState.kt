package app.call

import com.valvofen.core.api.Call
import com.valvofen.core.api.Money

/**
 * Immutable snapshot of the call screen. Callers replace it through copy inside stateFlow.update,
 * so the defaults describe a screen with no call yet.
 */
data class CallUiState(
    val phase: CallState = CallState.IDLE,
    val callId: String? = null,
    val call: Call? = null,
    val video: Boolean = true,
    val peerName: String = "",
    val peerAvatar: String? = null,
    val peerSubtitle: String? = null,
    val rateLabel: String? = null,
    // Live timer
    val elapsedSeconds: Long = 0,
    // Wallet / talk-time
    val coinsSpent: Long? = null,
    val coinsLeft: Long? = null,
    val secondsLeft: Long? = null,
    val lowBalanceSeconds: Long? = null,
    val earned: Money? = null,
    // Call controls
    val muted: Boolean = false,
    val cameraOn: Boolean = true,
    val speakerOn: Boolean = true,
    val beautyOn: Boolean = false,
    // Network / reconnect
    val remoteUid: Int? = null,
    val networkQuality: String = "good",
    val selfReconnecting: Boolean = false,
    val peerReconnectingUntil: String? = null,
    val ringExpiresAt: String? = null,
    val error: String? = null,
    val busy: Boolean = false,
)
