package app.call

import app.core.SessionManager
import app.core.SessionManager.appScope
import com.valvofen.core.api.EventEnvelope
import com.valvofen.core.rt.CallBalance
import com.valvofen.core.rt.CallEarning
import com.valvofen.core.rt.CallIncoming
import com.valvofen.core.rt.CallLowBalance
import com.valvofen.core.rt.CallStateEvent
import com.valvofen.core.rt.PeerReconnected
import com.valvofen.core.rt.PeerReconnecting
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer

/*
 * The server's side of the call state: the realtime call events. The engine callbacks only know
 * the media; whether the callee answered, when the server counts the call as connected and when
 * it ended come from here. Event names other than call.state and call.incoming are not named
 * anywhere in the app; they follow the pattern of the ones that are and of their payload types.
 */

/** Applies the realtime call events of [events] to this manager, on the app scope, until the app ends. */
fun CallManager.followRealtime(events: Flow<EventEnvelope>): Job = appScope.launch {
    events.collect { onRealtimeEvent(it) }
}

/**
 * One realtime event. Events of another call than the current one, and events that do not
 * decode, are ignored: the server sends every event of the user, and a stale one must not move
 * the current call.
 */
fun CallManager.onRealtimeEvent(event: EventEnvelope) {
    when (event.type) {
        "call.state" -> decode(event, CallStateEvent.serializer())?.takeIf { it.callId == callId }?.let(::onCallState)
        "call.incoming" -> decode(event, CallIncoming.serializer())?.let(::onIncoming)
        "call.balance" -> decode(event, CallBalance.serializer())?.takeIf { it.callId == callId }?.let { b ->
            stateFlow.update { it.copy(coinsSpent = b.coinsSpent, coinsLeft = b.coinsLeft, secondsLeft = b.secondsLeft) }
        }
        "call.low_balance" -> decode(event, CallLowBalance.serializer())?.takeIf { it.callId == callId }?.let { l ->
            stateFlow.update { it.copy(lowBalanceSeconds = l.secondsLeft) }
        }
        "call.earning" -> decode(event, CallEarning.serializer())?.takeIf { it.callId == callId }?.let { e ->
            stateFlow.update { it.copy(earned = e.earning) }
        }
        "call.peer_reconnecting" -> decode(event, PeerReconnecting.serializer())?.takeIf { it.callId == callId }?.let { p ->
            stateFlow.update { it.copy(peerReconnectingUntil = p.deadline ?: "") }
        }
        "call.peer_reconnected" -> decode(event, PeerReconnected.serializer())?.takeIf { it.callId == callId }?.let {
            stateFlow.update { it.copy(peerReconnectingUntil = null) }
        }
    }
}

private fun <T> decode(event: EventEnvelope, serializer: KSerializer<T>): T? =
    runCatching { SessionManager.json.decodeFromString(serializer, event.payload) }.getOrNull()

private fun CallManager.onCallState(e: CallStateEvent) {
    val phase = stateFlow.value.phase
    when (e.state) {
        // Answered: the ringback stops, and the joined event may go out now that the call is
        // past ringing (startTimers sends nothing before).
        "CONNECTING" -> {
            if (phase == CallState.OUTGOING) {
                tonePlayer.stop()
                stateFlow.update { it.copy(phase = CallState.CONNECTING, call = e.call ?: it.call) }
            }
            startTimers()
        }
        // Media flows both ways: the server starts charging and the timer starts here.
        "ACTIVE" -> if (phase == CallState.OUTGOING || phase == CallState.CONNECTING || phase == CallState.ACTIVE) {
            markActive(e.call)
        }
        // Ended elsewhere (the peer hung up or declined, the ring timed out, the coins ran out);
        // a call already ended here is not ended twice.
        "ENDED" -> if (phase != CallState.ENDED && phase != CallState.IDLE) endCall(e.call)
        else -> e.call?.let { c -> stateFlow.update { it.copy(call = c) } }
    }
}

/** Someone calls this user: the ringing screen shows, unless a call is in progress. */
private fun CallManager.onIncoming(e: CallIncoming) {
    if (isInCall) return
    val video = e.call.callType == "VIDEO"
    stateFlow.value = CallUiState(
        phase = CallState.INCOMING, callId = e.call.id, call = e.call, video = video,
        peerName = e.caller.displayName, peerAvatar = e.caller.avatarUrl,
        rateLabel = "${e.call.ratePerMin} coins/min", ringExpiresAt = e.expiresAt ?: e.call.ringExpiresAt,
        cameraOn = video, speakerOn = video,
    )
}
