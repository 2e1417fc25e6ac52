package app.call

import com.valvofen.core.api.Call
import com.valvofen.core.api.Money

/**
 * Immutable snapshot of the call screen. Callers replace it through copy inside stateFlow.update,
 * so the defaults describe a screen with no call yet.
 */
data class CallUiState(
    // The @JvmField ones are read as fields by decompiled Java (the engine callbacks, the call
    // controls, the chat screen).
    @JvmField
    val phase: CallState = CallState.IDLE,
    @JvmField
    val callId: String? = null,
    val call: Call? = null,
    @JvmField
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
    @JvmField
    val cameraOn: Boolean = true,
    val speakerOn: Boolean = true,
    val beautyOn: Boolean = false,
    // Network / reconnect
    @JvmField
    val remoteUid: Int? = null,
    val networkQuality: String = "good",
    val selfReconnecting: Boolean = false,
    val peerReconnectingUntil: String? = null,
    val ringExpiresAt: String? = null,
    val error: String? = null,
    val busy: Boolean = false,
    // Set while a hang-up waits for the server's answer, so the screen can show it.
    val ending: Boolean = false,
    // Set while the engine rejoins after a drop; cleared when the call ends.
    val reconnecting: Boolean = false,
    // A line under the peer's name ("Ringing…", "Reconnecting…"); null shows none.
    val statusText: String? = null,
) {
    companion object {
        /**
         * copy as the Java callers call it: the state, 24 values and a mask whose bit i set means
         * "keep field i" (fields in declaration order, phase = bit 0 … busy = bit 24). The Java
         * callers pass one value fewer than the 25 fields; the missing one lies among fields 4 to
         * 7 (peerName, peerAvatar, peerSubtitle, rateLabel), whose bits every caller sets, so
         * all four are kept here. The fields after busy are always kept.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun copy(
            s: CallUiState, phase: CallState?, callId: String?, call: Call?, video: Boolean,
            a: String?, b: String?, c: String?, elapsedSeconds: Long, coinsSpent: Long?,
            coinsLeft: Long?, secondsLeft: Long?, lowBalanceSeconds: Long?, earned: Money?,
            muted: Boolean, cameraOn: Boolean, speakerOn: Boolean, beautyOn: Boolean,
            remoteUid: Int?, networkQuality: String?, selfReconnecting: Boolean,
            peerReconnectingUntil: String?, ringExpiresAt: String?, error: String?, busy: Boolean,
            mask: Int,
        ): CallUiState {
            // The mask must keep the four fields that have no value of their own here.
            check(mask and 0xF0 == 0xF0) { "copy would change one of fields 4..7" }
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return s.copy(
                phase = if (keep(0)) s.phase else phase!!,
                callId = if (keep(1)) s.callId else callId,
                call = if (keep(2)) s.call else call,
                video = if (keep(3)) s.video else video,
                elapsedSeconds = if (keep(8)) s.elapsedSeconds else elapsedSeconds,
                coinsSpent = if (keep(9)) s.coinsSpent else coinsSpent,
                coinsLeft = if (keep(10)) s.coinsLeft else coinsLeft,
                secondsLeft = if (keep(11)) s.secondsLeft else secondsLeft,
                lowBalanceSeconds = if (keep(12)) s.lowBalanceSeconds else lowBalanceSeconds,
                earned = if (keep(13)) s.earned else earned,
                muted = if (keep(14)) s.muted else muted,
                cameraOn = if (keep(15)) s.cameraOn else cameraOn,
                speakerOn = if (keep(16)) s.speakerOn else speakerOn,
                beautyOn = if (keep(17)) s.beautyOn else beautyOn,
                remoteUid = if (keep(18)) s.remoteUid else remoteUid,
                networkQuality = if (keep(19)) s.networkQuality else networkQuality!!,
                selfReconnecting = if (keep(20)) s.selfReconnecting else selfReconnecting,
                peerReconnectingUntil = if (keep(21)) s.peerReconnectingUntil else peerReconnectingUntil,
                ringExpiresAt = if (keep(22)) s.ringExpiresAt else ringExpiresAt,
                error = if (keep(23)) s.error else error,
                busy = if (keep(24)) s.busy else busy,
            )
        }

        /** The same copy under the name the Kotlin compiler gives its defaults bridge. */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(
            s: CallUiState, phase: CallState?, callId: String?, call: Call?, video: Boolean,
            a: String?, b: String?, c: String?, elapsedSeconds: Long, coinsSpent: Long?,
            coinsLeft: Long?, secondsLeft: Long?, lowBalanceSeconds: Long?, earned: Money?,
            muted: Boolean, cameraOn: Boolean, speakerOn: Boolean, beautyOn: Boolean,
            remoteUid: Int?, networkQuality: String?, selfReconnecting: Boolean,
            peerReconnectingUntil: String?, ringExpiresAt: String?, error: String?, busy: Boolean,
            mask: Int,
        ): CallUiState = copy(
            s, phase, callId, call, video, a, b, c, elapsedSeconds, coinsSpent, coinsLeft,
            secondsLeft, lowBalanceSeconds, earned, muted, cameraOn, speakerOn, beautyOn, remoteUid,
            networkQuality, selfReconnecting, peerReconnectingUntil, ringExpiresAt, error, busy, mask,
        )
    }
}
