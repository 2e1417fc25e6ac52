package app.call

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.audio.TonePlayer
import app.core.SessionManager.appScope
import app.upload.ApiException
import com.valvofen.core.api.AgoraCredentials
import com.valvofen.core.api.Call
import com.valvofen.core.api.CallEnd
import com.valvofen.core.api.CallStart
import com.valvofen.core.call.CallForegroundService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import k6.L

/**
 * Owns the current call: the Agora engine, the ringback tone, the foreground service and the
 * call UI [state].
 */
class CallManager(@JvmField val appContext: Context) {

    /**
     * The engine gets a back-reference so its event callbacks can set connected, remoteJoined and
     * firstFrameSeen here.
     */
    @JvmField
    val engine = AgoraEngineWrapper(appContext).also { it.callManager = this }
    @JvmField
    val tonePlayer = TonePlayer(appContext)

    private val _state = L(CallUiState())
    val state = _state.asStateFlow()
    /** The state under the name and type the Java callers use; the same flow as [state]. */
    @JvmField
    val stateFlow: L<CallUiState> = _state
    val callId: String? get() = _state.value.callId

    private var credentials: AgoraCredentials? = null
    // Flags below are also updated from the engine's event callbacks.
    @JvmField
    internal var connected = false
    /**
     * Set once the joined event has been sent for the current call; startCall clears it.
     */
    private var joinedEventSent = false
    /**
     * Set once the first-frame event has been sent for the current call; startCall clears it.
     */
    private var firstFrameEventSent = false
    /**
     * activeSince is the wall-clock millis when ACTIVE was entered; activeOffset is the server's
     * duration in seconds at that moment.
     */
    var activeSince = 0L
    var activeOffset = 0L
    private var heartbeatJob: Job? = null
    private var timerJob: Job? = null
    internal var remoteJoined = false
    internal var firstFrameSeen: Boolean get() = timeoutArmed; set(value) { timeoutArmed = value }

    val isInCall: Boolean
        get() = _state.value.phase !in listOf(CallState.IDLE, CallState.ENDED)

    /** Caller side: creates the call on the server, joins the channel and plays the ringback tone. */
    suspend fun startOutgoingCall(
        roomId: String, video: Boolean, peerName: String, peerAvatar: String?,
        rateLabel: String, peerUserId: String, peerProfileType: String,
    ) {
        check(!isInCall) { "Already in a call" }
        // Enter OUTGOING before the create request so isInCall already holds while it runs;
        // a failed create returns to the idle state.
        _state.value = CallUiState(
            phase = CallState.OUTGOING, video = video, peerName = peerName,
            peerAvatar = peerAvatar, rateLabel = rateLabel,
            cameraOn = video, speakerOn = video,
        )
        try {
            // A response of another type throws here and lands in the catch below like any create
            // failure.
            val start = callApi { createCall(roomId, video, peerUserId, peerProfileType) }
            startCall(start, CallState.OUTGOING)
            // Ringback tone while the callee's phone rings.
            tonePlayer.stop()
            // A ToneGenerator that cannot be created leaves the call running without a ringback
            // tone. Its volume is on the 0..100 scale.
            runCatching {
                tonePlayer.toneGenerator = ToneGenerator(AudioManager.STREAM_VOICE_CALL, 60)
                    .also { it.startTone(ToneGenerator.TONE_SUP_RINGTONE) }
            }
        } catch (e: Exception) {
            // Cancellation also lands here, so a cancelled start returns to idle too.
            _state.value = CallUiState()
            throw e
        }
    }

    /**
     * Fetches fresh credentials for the current call and joins the channel again. Ends the call
     * when the server reports that it can no longer be rejoined.
     */
    suspend fun fetchAndJoin() {
        val id = callId ?: return
        try {
            val start = callApi { rejoinCall(id) }
            credentials = start.agora
            // The old channel is left before joining with the fresh credentials.
            engine.stopChannel()
            engine.joinChannel(
                uid = start.agora.uid.toInt(), appId = start.agora.appId,
                token = start.agora.token, channel = start.agora.channel,
                video = _state.value.video,
            )
        } catch (e: ApiException) {
            // Other server error codes leave the call as it is.
            if (e.code == "RECONNECT_WINDOW_EXPIRED" || e.code == "CALL_STATE_INVALID") endCall(null)
        } catch (e: CancellationException) {
            // Rethrown so cancellation is not swallowed by the catch-all below.
            throw e
        } catch (e: Exception) {
            // Any other failure leaves the call as it is.
        }
    }

    /** Joins the channel and moves the UI state to [direction]. */
    fun startCall(start: CallStart, direction: CallState) {
        credentials = start.agora
        val call = start.call
        // A rate label set by the caller is kept; otherwise one is built, e.g. rate 12 gives "12
        // coins/min".
        _state.update {
            it.copy(
                phase = direction, callId = call.id, call = call,
                video = call.callType == "VIDEO", peerName = call.peer.displayName,
                peerAvatar = call.peer.avatarUrl ?: it.peerAvatar,
                rateLabel = it.rateLabel ?: "${call.ratePerMin} coins/min",
                ending = false,
            )
        }
        // These flags are reset so that each server event is reported once per call.
        connected = false
        joinedEventSent = false
        firstFrameEventSent = false

        engine.joinChannel(
            uid = start.agora.uid.toInt(), appId = start.agora.appId,
            token = start.agora.token, channel = start.agora.channel,
            video = call.callType == "VIDEO",
        )
        // Failure to start the service is ignored; the call continues without it.
        runCatching {
            val name = _state.value.peerName
            val intent = Intent(appContext, CallForegroundService::class.java)
                .putExtra("name", name).putExtra("video", call.callType == "VIDEO")
            if (Build.VERSION.SDK_INT >= 26) {
                appContext.startForegroundService(intent)
            } else {
                appContext.startService(intent)
            }
        }

        // Heartbeat while the call lasts.
        heartbeatJob?.cancel()
        // Heartbeats go every 5 s and failures are ignored. The loop ends when callId is null or
        // the job is cancelled by endCall or resetCall.
        heartbeatJob = appScope.launch {
            while (true) {
                val id = callId ?: break
                runCatching { callApi { sendHeartbeat(_state.value, inBackground(), id) } }
                delay(5_000)
            }
        }
        // A call the server already reports as ACTIVE, such as a rejoined one, starts its timer at
        // once.
        if (call.state == "ACTIVE") markActive(call)
    }

    fun clearError() {
        _state.update { it.copy(error = null) }
    }

    fun markActive(call: Call?) {
        tonePlayer.stop()
        val s = _state.value
        // The timer starts only on the first entry into ACTIVE; later calls just refresh the call
        // data.
        if (s.phase != CallState.ACTIVE) {
            activeOffset = call?.connectedSeconds ?: 0L
            activeSince = System.currentTimeMillis()
            timerJob?.cancel()
            timerJob = appScope.launch {
                while (true) {
                    _state.update {
                        // For example, an offset of 30 and 12.5 s since activeSince gives 42.
                        it.copy(elapsedSeconds = activeOffset + (System.currentTimeMillis() - activeSince) / 1000)
                    }
                    delay(1_000)
                }
            }
        }
        _state.update { it.copy(phase = CallState.ACTIVE, call = call ?: it.call, statusText = null) }
    }

    /** Reports the joined and first-remote-frame events to the server, each once per call. */
    fun startTimers() {
        val id = callId ?: return
        val s = _state.value
        if (s.phase != CallState.CONNECTING && s.phase != CallState.ACTIVE) return
        val creds = credentials ?: return
        val uid = creds.uid

        // connected is set by the engine callbacks.
        if (connected && !joinedEventSent) {
            joinedEventSent = true
            appScope.launch { callApi { postJoinedEvent(uid, id) } }
        }
        if (_state.value.remoteUid != null && firstFrameSeen && !firstFrameEventSent) {
            firstFrameEventSent = true
            appScope.launch { callApi { postFirstFrameEvent(uid, id) } }
        }
    }

    /** Asks the server to end the call, or to cancel it while the callee has not answered yet. */
    fun hangUp() {
        val id = callId
        if (id == null) {
            resetCall()
            return
        }
        val s = _state.value
        // An outgoing call not yet answered is cancelled rather than ended.
        if (s.phase == CallState.OUTGOING && s.call?.state in listOf("CREATED", "RINGING")) {
            val outgoingId = callId
            if (outgoingId == null) {
                resetCall()
                return
            }
            appScope.launch {
                runCatching { callApi { cancelCall(it, outgoingId) } }
                // The call ends locally even if the cancel request fails.
                endCall(null)
            }
            return
        }
        _state.update { it.copy(ending = true) }
        appScope.launch {
            // If the end request fails, endCall(null) keeps the local call data and elapsed time.
            val ended = runCatching { callApi { postCallsByCallIdEnd(CallEnd(), id) } }.getOrNull()
            endCall(ended)
        }
    }

    /** Runs [block] on the app scope. */
    fun launchTask(block: suspend () -> Unit) {
        appScope.launch { block() }
    }

    fun endCall(call: Call?) {
        tonePlayer.stop()
        heartbeatJob?.cancel(); timerJob?.cancel()
        heartbeatJob = null
        timerJob = null
        // Tell the server we left; fire-and-forget.
        val id = callId
        // This reads connected before it is cleared below, so leave is sent only if the channel
        // was joined.
        if (id != null && connected) appScope.launch { callApi(LeaveCall(id)) }
        engine.stopChannel()
        credentials = null
        connected = false
        firstFrameSeen = false
        runCatching { appContext.stopService(Intent(appContext, CallForegroundService::class.java)) }

        val s = _state.value
        // An already idle controller does not move to ENDED.
        if (s.phase == CallState.IDLE) return
        // ENDED keeps callId and the peer data for the summary. Duration comes from the server
        // when a call is given.
        _state.value = s.copy(
            phase = CallState.ENDED, call = call ?: s.call,
            elapsedSeconds = if (call != null) call.connectedSeconds else s.elapsedSeconds,
            reconnecting = false, statusText = null, ending = false,
        )

        // Refresh the ended call from the server.
        val endedId = s.callId
        if (endedId != null) appScope.launch {
            runCatching { callApi { getCallsByCallId(endedId) } }
                .onSuccess { fresh ->
                    _state.update { it.copy(call = fresh, elapsedSeconds = fresh.connectedSeconds) }
                }
        }
    }

    /**
     * Unlike endCall, this goes straight to IDLE and sends nothing to the server.
     */
    fun resetCall() {
        tonePlayer.stop()
        heartbeatJob?.cancel(); timerJob?.cancel()
        heartbeatJob = null
        timerJob = null
        credentials = null
        connected = false
        firstFrameSeen = false
        _state.value = CallUiState()
    }

    fun toggleMute() {
        val muted = !_state.value.muted
        // Without an engine, only the UI flag flips.
        engine.rtcEngine?.muteLocalAudioStream(muted)
        _state.update { it.copy(muted = muted) }
    }

    fun toggleSpeaker() {
        val speakerOn = !_state.value.speakerOn
        engine.rtcEngine?.setEnableSpeakerphone(speakerOn)
        _state.update { it.copy(speakerOn = speakerOn) }
    }

    /**
     * The first-frame flag under the name the Java engine callbacks write as a field;
     * [firstFrameSeen] reads and writes it.
     */
    @JvmField
    var timeoutArmed = false

    /** Other names of the once-per-call flags: the event dispatchers clear them on failure. */
    var joinedSent: Boolean
        get() = joinedEventSent
        set(value) { joinedEventSent = value }
    var firstFrameSent: Boolean
        get() = firstFrameEventSent
        set(value) { firstFrameEventSent = value }

    fun currentCallId(): String? = callId

    /** True while the call is connected and charged, when a top-up matters most. */
    fun isActive(): Boolean = _state.value.phase == CallState.ACTIVE

    /** The same manager under the names the navigation and wallet code reach it by. */
    val controller: CallManager get() = this
    val store: CallManager get() = this

    /**
     * Whether the whole app is in the background, which the heartbeat reports: the process
     * lifecycle, not one screen's. Read on the main thread, where the heartbeat loop runs.
     */
    private fun inBackground(): Boolean =
        !ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * Runs an engine event on the main thread. The Agora callbacks arrive on the engine's own
         * thread, while the flags and the state they touch belong to the main thread.
         */
        @JvmStatic
        fun onCallEvent(event: Function0<*>) {
            mainHandler.post { event.invoke() }
        }

        /** fetchAndJoin as a static, the shape the Java resume frame (ViewModelResumeU) calls. */
        @JvmStatic
        suspend fun fetchAndJoin(manager: CallManager) = manager.fetchAndJoin()

        /** The hang-up button: cancels a call that is still ringing, ends any other. */
        @JvmStatic
        fun handleOutgoingState(manager: CallManager) {
            manager.hangUp()
        }
    }
}

/** The manager under the name the Kotlin callers use. */
typealias CallController = CallManager
