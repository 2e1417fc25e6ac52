@file:JvmName("CallScreenKt")
@file:JvmMultifileClass

package app.support

import android.view.SurfaceView
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material.icons.filled.Cameraswitch
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material.icons.filled.VideocamOff
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.call.CallManager
import app.call.CallState
import app.call.CallUiState
import app.call.ConnectCallContinuation
import app.call.RejectIncomingCall
import app.core.ActionHandler
import app.core.SessionManager
import app.session.ChatRole
import app.ui.Avatar
import app.ui.DateTimeText
import app.ui.LocalPalette
import app.ui.background
import app.ui.danger
import app.ui.muted
import app.ui.positive
import app.ui.primary
import app.ui.surfaceVariant
import app.ui.text
import bridge.color
import bridge.compose
import bridge.isDefault
import io.agora.rtc2.video.VideoCanvas
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/*
 * The call screen: the "call" route of the graph. It follows the one call the CallManager holds
 * (ringing out, ringing in, connecting, active by voice or video) and leaves for the call summary
 * once the call has ended. Each piece exists twice: as a composable here, and under the
 * decompiled name with the composer passed by hand (`render*(…, composer, changed)`), which the
 * Java restarters of this class call.
 */

// ---------------------------------------------------------------------------------------------
// The screen

/**
 * The whole call screen. [onTopUp] opens the coin top-up sheet, [onGifts] the gifts sheet,
 * [onReport] the report form for the current call's peer, and [onEnded] gets the ended call's id
 * (the call summary), or null when there was no call to summarise (back).
 */
@Composable
fun renderCallScreen(onTopUp: () -> Unit, onGifts: () -> Unit, onReport: () -> Any?, onEnded: (String?) -> Unit) {
    val calls = SessionManager.requireCalls()
    val state by calls.state.collectAsState()
    // As SendMessageCollector does: an ended call goes to its summary, and a screen with no call
    // at all (a start that failed back to idle) goes back, since onEnded takes null as "back".
    LaunchedEffect(state.phase) {
        if (state.phase == CallState.ENDED || state.phase == CallState.IDLE) onEnded(state.callId)
    }
    CallWindowFlags()
    val palette = LocalPalette.current
    Box(Modifier.fillMaxSize().background(palette.background)) {
        when (state.phase) {
            CallState.INCOMING -> IncomingCall(state)
            CallState.OUTGOING, CallState.CONNECTING -> OutgoingCall(state)
            // The video layout fills the screen with the peer's picture and draws its own bar.
            CallState.ACTIVE -> if (state.video) {
                VideoCall(state, onTopUp, onGifts, { onReport() })
            } else {
                AudioCall(state, onTopUp, onGifts)
            }
            else -> {}
        }
        // The voice and ringing layouts share one top bar with the report action.
        if (!(state.phase == CallState.ACTIVE && state.video)) {
            CallTopBar(state, { onReport() }, Modifier.align(Alignment.TopCenter))
        }
    }
}

/** [renderCallScreen] with the composer passed by hand (SettingsContent, axis 0). */
fun renderCallScreen(
    @Suppress("UNUSED_PARAMETER") changed: Int, composer: Composer,
    onTopUp: () -> Unit, onGifts: () -> Unit, onReport: () -> Any?, onEnded: (String?) -> Unit,
) = compose(composer) { renderCallScreen(onTopUp, onGifts, onReport, onEnded) }

/** The bar over the voice and ringing layouts: the network line and the report action. */
@Composable
private fun CallTopBar(state: CallUiState, onReport: () -> Unit, modifier: Modifier) {
    Row(
        modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.weight(1f)) { NetworkStatus(state) }
        // A call can be reported only once the server knows it.
        if (state.callId != null) LabeledIcon(Icons.Filled.Flag, "Report", onReport)
    }
}

// ---------------------------------------------------------------------------------------------
// The phases

/** Ringing out (and connecting once answered): the peer, "Calling…", and the cancel button. */
@Composable
private fun OutgoingCall(state: CallUiState) {
    val calls = SessionManager.requireCalls()
    val palette = LocalPalette.current
    Column(
        Modifier.fillMaxSize().navigationBarsPadding().padding(bottom = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.weight(1f))
        CallName(state)
        Spacer(Modifier.height(8.dp))
        val line = state.statusText ?: if (state.phase == CallState.CONNECTING) "Connecting…" else "Calling…"
        Text(line, color = palette.muted, fontSize = 15.sp)
        Reconnecting(state)
        Spacer(Modifier.weight(1f))
        // Cancel while it rings; hangUp cancels an unanswered call rather than ending it.
        CallButton(Icons.Filled.CallEnd, "Cancel", palette.danger, Color.White, enabled = !state.ending) {
            CallManager.handleOutgoingState(calls)
        }
    }
}

/** Ringing in: the caller, the time left to answer, decline and accept. */
@Composable
private fun IncomingCall(state: CallUiState) {
    val calls = SessionManager.requireCalls()
    val palette = LocalPalette.current
    val context = LocalContext.current
    // The ring countdown, refreshed each second as PeriodicTimeUpdater does.
    var secondsLeft by remember { mutableLongStateOf(DateTimeText.secondsUntil(state.ringExpiresAt)) }
    LaunchedEffect(state.ringExpiresAt) {
        while (true) {
            secondsLeft = DateTimeText.secondsUntil(state.ringExpiresAt)
            delay(1000L)
        }
    }
    var denied by remember { mutableStateOf(false) }
    val accept = {
        val id = calls.currentCallId()
        if (id == null) {
            calls.resetCall()
        } else {
            // The ring stops at once; the accept request runs on the app scope so that leaving
            // the screen does not cancel it.
            calls.tonePlayer.stop()
            SessionManager.appScope.launch { ConnectCallContinuation(calls, null, id).invoke(this) }
        }
    }
    // PermissionLauncher asks for the microphone, the camera for a video call, and Bluetooth
    // connect on API 31+ (which does not block answering); videoAsked keeps, across the system
    // dialog, whether the camera was part of the request.
    val videoAsked = remember { mutableStateOf(false) }
    lateinit var gate: PermissionLauncher
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { gate.onResult(it) }
    gate = PermissionLauncher({ accept() }, { launcher.launch(it) }, { denied = true }, videoAsked, context)
    Column(
        Modifier.fillMaxSize().navigationBarsPadding().padding(bottom = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.weight(1f))
        CallName(state)
        Spacer(Modifier.height(8.dp))
        val kind = if (state.video) "Incoming video call" else "Incoming voice call"
        Text(if (secondsLeft > 0) "$kind · ${secondsLeft}s" else kind, color = palette.muted, fontSize = 15.sp)
        if (denied) {
            Spacer(Modifier.height(12.dp))
            Text("Allow the microphone to answer calls.", color = palette.danger, fontSize = 13.sp)
        }
        Spacer(Modifier.weight(1f))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            CallButton(Icons.Filled.CallEnd, "Decline", palette.danger, Color.White, enabled = !state.busy) {
                decline(calls)
            }
            CallButton(Icons.Filled.Call, "Accept", palette.positive, Color.White, enabled = !state.busy) {
                gate.onPermissionState(state.video)
            }
        }
    }
}

/**
 * Declines the ringing call, as the call controls do: busy is set first, so the buttons stay off
 * while the decline request runs.
 */
private fun decline(calls: CallManager) {
    val id = calls.currentCallId() ?: return
    calls.tonePlayer.stop()
    calls.stateFlow.update { it.copy(busy = true) }
    SessionManager.appScope.launch { RejectIncomingCall(calls, null, id).invoke(this) }
}

/** A voice call in progress: the peer, the timer, the warnings and the controls. */
@Composable
private fun AudioCall(state: CallUiState, onTopUp: () -> Unit, onGifts: () -> Unit) {
    val calls = SessionManager.requireCalls()
    val palette = LocalPalette.current
    Column(
        Modifier.fillMaxSize().navigationBarsPadding().padding(bottom = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.weight(1f))
        CallName(state)
        Spacer(Modifier.height(8.dp))
        CallQuality(state)
        Reconnecting(state)
        Spacer(Modifier.weight(1f))
        BalanceWarning(state, ChatRole.USER, onTopUp)
        Spacer(Modifier.height(16.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            CallButton(if (state.muted) Icons.Filled.MicOff else Icons.Filled.Mic, if (state.muted) "Unmute" else "Mute") {
                calls.toggleMute()
            }
            CallButton(
                if (state.speakerOn) Icons.AutoMirrored.Filled.VolumeUp else Icons.AutoMirrored.Filled.VolumeOff,
                if (state.speakerOn) "Speaker on" else "Speaker off",
            ) { calls.toggleSpeaker() }
            CallButton(Icons.Filled.CardGiftcard, "Gifts", onClick = onGifts)
            CallButton(Icons.Filled.CallEnd, "End", palette.danger, Color.White, enabled = !state.ending) {
                CallManager.handleOutgoingState(calls)
            }
        }
    }
}

/**
 * A video call in progress: the peer's picture over the whole screen, the own camera in a corner,
 * and over them the bar (name, timer, report), the warnings and the controls.
 */
@Composable
private fun VideoCall(state: CallUiState, onTopUp: () -> Unit, onGifts: () -> Unit, onReport: () -> Unit) {
    val calls = SessionManager.requireCalls()
    val palette = LocalPalette.current
    Box(Modifier.fillMaxSize()) {
        RemoteVideo(calls, state)
        Column(Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding()) {
            Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(state.peerName, color = Color.White, fontWeight = FontWeight.SemiBold, fontSize = 17.sp)
                    CallQuality(state)
                }
                LabeledIcon(Icons.Filled.Flag, "Report", onReport)
            }
            NetworkStatus(state)
            Reconnecting(state)
            Spacer(Modifier.weight(1f))
            Box(Modifier.fillMaxWidth().padding(12.dp)) {
                LocalVideo(calls, state, Modifier.align(Alignment.BottomEnd))
            }
            BalanceWarning(state, ChatRole.USER, onTopUp)
            Spacer(Modifier.height(12.dp))
            Row(Modifier.fillMaxWidth().padding(bottom = 24.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                CallButton(if (state.muted) Icons.Filled.MicOff else Icons.Filled.Mic, if (state.muted) "Unmute" else "Mute") {
                    calls.toggleMute()
                }
                CallButton(
                    if (state.cameraOn) Icons.Filled.Videocam else Icons.Filled.VideocamOff,
                    if (state.cameraOn) "Camera on" else "Camera off",
                ) { toggleCamera(calls) }
                CallButton(Icons.Filled.Cameraswitch, "Flip", enabled = state.cameraOn) {
                    calls.engine.rtcEngine?.switchCamera()
                }
                CallButton(Icons.Filled.CardGiftcard, "Gifts", onClick = onGifts)
                CallButton(Icons.Filled.CallEnd, "End", palette.danger, Color.White, enabled = !state.ending) {
                    CallManager.handleOutgoingState(calls)
                }
            }
        }
    }
}

/**
 * Turns the own camera off or on, as the call controls do: capture and the published stream
 * together, and the flag in the state even without an engine.
 */
private fun toggleCamera(calls: CallManager) {
    val cameraOn = calls.stateFlow.value.cameraOn
    calls.engine.rtcEngine?.enableLocalVideo(!cameraOn)
    calls.engine.rtcEngine?.muteLocalVideoStream(cameraOn)
    calls.stateFlow.update { it.copy(cameraOn = !cameraOn) }
}

/**
 * The peer's picture: a SurfaceView the engine renders the remote uid into, kept on the engine
 * wrapper so that a recomposition or a rotation reuses it; until the peer is in, their avatar.
 */
@Composable
private fun BoxScope.RemoteVideo(calls: CallManager, state: CallUiState) {
    val uid = state.remoteUid
    if (uid == null) {
        Box(Modifier.matchParentSize(), contentAlignment = Alignment.Center) {
            Avatar(state.peerAvatar, state.peerName, 96.dp)
        }
        return
    }
    AndroidView(
        factory = { context ->
            val view = calls.engine.remoteView ?: SurfaceView(context).also {
                calls.engine.remoteView = it
                calls.engine.rtcEngine?.setupRemoteVideo(VideoCanvas(it, VideoCanvas.RENDER_MODE_HIDDEN, uid))
            }
            view.detached()
        },
        modifier = Modifier.matchParentSize(),
    )
}

/** The own camera's preview, which the engine set up on joining; a dark tile while it is off. */
@Composable
private fun LocalVideo(calls: CallManager, state: CallUiState, modifier: Modifier) {
    val tile = modifier.size(width = 108.dp, height = 152.dp)
    val local = calls.engine.localView
    if (local == null || !state.cameraOn) {
        Box(tile.background(Color(0xFF22222B), RoundedCornerShape(12.dp)), contentAlignment = Alignment.Center) {
            Icon(Icons.Filled.VideocamOff, contentDescription = null, tint = Color.White)
        }
    } else {
        AndroidView(factory = { local.detached() }, modifier = tile)
    }
}

/** A view that may still sit in an earlier screen's layout, taken out of it, since Android adds a view to one parent only. */
private fun SurfaceView.detached(): SurfaceView = apply { (parent as? ViewGroup)?.removeView(this) }

// ---------------------------------------------------------------------------------------------
// The pieces

/** The peer: the large avatar and the name. */
@Composable
private fun CallName(state: CallUiState) {
    val palette = LocalPalette.current
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Avatar(state.peerAvatar, state.peerName, 112.dp)
        Spacer(Modifier.height(16.dp))
        Text(state.peerName, color = palette.text, fontSize = 24.sp, fontWeight = FontWeight.SemiBold)
        val subtitle = state.peerSubtitle ?: state.rateLabel
        if (subtitle != null) Text(subtitle, color = palette.muted, fontSize = 13.sp)
    }
}

/** The running call's line: the timer, and what it costs or how long the coins last. */
@Composable
private fun CallQuality(state: CallUiState) {
    val palette = LocalPalette.current
    val parts = buildList {
        add(DateTimeText.formatClock(state.elapsedSeconds))
        state.rateLabel?.let(::add)
        state.coinsLeft?.let { add("$it coins left") }
    }
    Text(parts.joinToString(" · "), color = if (state.video) Color.White else palette.muted, fontSize = 14.sp)
}

/** A line about the own network while it is weak; nothing while it is good. */
@Composable
private fun NetworkStatus(state: CallUiState) {
    val text = when (state.networkQuality) {
        "poor" -> "Weak connection"
        "bad" -> "Poor connection"
        "down" -> "No connection"
        else -> return
    }
    Banner(text, color(LocalPalette.current.warn))
}

/** The banner while either side's connection drops and the call waits for it to come back. */
@Composable
private fun Reconnecting(state: CallUiState) {
    val text = when {
        state.reconnecting || state.selfReconnecting -> "Reconnecting…"
        state.peerReconnectingUntil != null -> "${state.peerName} is reconnecting…"
        else -> return
    }
    Banner(text, color(LocalPalette.current.warn))
}

/**
 * The warning that the coins are about to run out, with the top-up. Only the paying side (the
 * user) sees it; the call ends on the server when the coins are gone.
 */
@Composable
private fun BalanceWarning(state: CallUiState, role: ActionHandler, onTopUp: () -> Unit) {
    val seconds = state.lowBalanceSeconds ?: return
    if (role != ChatRole.USER) return
    val palette = LocalPalette.current
    Row(
        Modifier.padding(horizontal = 16.dp).fillMaxWidth()
            .background(palette.surfaceVariant, RoundedCornerShape(12.dp)).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            "Low balance: about ${DateTimeText.formatClock(seconds)} of talk time left",
            color = palette.text, fontSize = 13.sp, modifier = Modifier.weight(1f),
        )
        TextButton(onClick = onTopUp) { Text("Top up", color = palette.primary, fontWeight = FontWeight.SemiBold) }
    }
}

/** One line of warning on a tinted strip. */
@Composable
private fun Banner(text: String, tint: Color) {
    Text(
        text, color = tint, fontSize = 13.sp, textAlign = TextAlign.Center,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
            .background(tint.copy(alpha = 0.15f), RoundedCornerShape(8.dp)).padding(horizontal = 12.dp, vertical = 6.dp),
    )
}

/** A round call control with its label under it; the whole of it takes the click. */
@Composable
private fun CallButton(
    icon: ImageVector,
    label: String,
    containerColor: Color = LocalPalette.current.surfaceVariant,
    contentColor: Color = LocalPalette.current.text,
    elevation: Dp = 0.dp,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    Column(
        Modifier.clickable(enabled = enabled, role = Role.Button, onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Surface(
            shape = CircleShape, color = if (enabled) containerColor else containerColor.copy(alpha = 0.4f),
            contentColor = contentColor, shadowElevation = elevation, modifier = Modifier.size(60.dp),
        ) {
            Box(contentAlignment = Alignment.Center) { Icon(icon, contentDescription = null, modifier = Modifier.size(26.dp)) }
        }
        Spacer(Modifier.height(6.dp))
        Text(label, color = LocalPalette.current.muted, fontSize = 12.sp)
    }
}

/** A small action of the top bar: an icon with its label beside it. */
@Composable
private fun LabeledIcon(icon: ImageVector, label: String, onClick: () -> Unit) {
    val palette = LocalPalette.current
    Row(
        Modifier.clickable(role = Role.Button, onClick = onClick).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, tint = palette.text, modifier = Modifier.size(18.dp))
        Spacer(Modifier.size(6.dp))
        Text(label, color = palette.text, fontSize = 13.sp)
    }
}

/**
 * While the call screen shows, the screen stays on (nobody touches it during a call) and
 * screenshots and recordings are blocked (the peer's picture is private).
 */
@Composable
private fun CallWindowFlags() {
    val context = LocalContext.current
    DisposableEffect(context) {
        val window = context.findActivity()?.window
        val flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_SECURE
        window?.addFlags(flags)
        onDispose { window?.clearFlags(flags) }
    }
}

// ---------------------------------------------------------------------------------------------
// The pieces under their decompiled names, the composer passed by hand (the Java restarters)

/** SectionContent 0. */
fun renderNetworkStatus(state: CallUiState, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    compose(composer) { NetworkStatus(state) }

/** SectionContent 1. */
fun renderCallName(state: CallUiState, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    compose(composer) { CallName(state) }

/** SectionContent 2. */
fun renderCallQuality(state: CallUiState, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    compose(composer) { CallQuality(state) }

/** SectionContent 3 and 4. */
fun renderReconnecting(state: CallUiState, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    compose(composer) { Reconnecting(state) }

/** SectionContent, any other section. */
fun renderOutgoingCall(state: CallUiState, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    compose(composer) { OutgoingCall(state) }

/** ListOrCoroutineLambda 1. */
fun renderIncomingCall(state: CallUiState, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    compose(composer) { IncomingCall(state) }

/** ToolbarContent 0: the voice layout with its top-up and gifts openers. */
fun renderAudioCall(
    state: CallUiState, onTopUp: () -> Unit, onGifts: () -> Unit, composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = compose(composer) { AudioCall(state, onTopUp, onGifts) }

/** FieldContent 1: the video layout with its top-up, gifts and report openers. */
fun renderVideoCall(
    state: CallUiState, onTopUp: () -> Unit, onGifts: () -> Unit, onReport: () -> Unit, composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = compose(composer) { VideoCall(state, onTopUp, onGifts, onReport) }

/** ToolbarContent 1. */
fun renderLabeledIcon(
    icon: ImageVector, label: String, onClick: () -> Unit, composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = compose(composer) { LabeledIcon(icon, label, onClick) }

/** ActionRowContent: [role] is the side of the call this app is (the chat role enum). */
fun renderBalanceWarning(
    state: CallUiState, role: ActionHandler, onTopUp: () -> Unit, composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = compose(composer) { BalanceWarning(state, role, onTopUp) }

/**
 * ActionItemContent. Colours come packed and the elevation as dp; [defaults] is the `$default`
 * mask over the parameters in their order (a set bit: that parameter's default).
 */
fun renderCallButton(
    icon: ImageVector, label: String, containerColor: Long, contentColor: Long, elevation: Float, enabled: Boolean,
    onClick: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int,
) = compose(composer) {
    val palette = LocalPalette.current
    CallButton(
        icon, label,
        if (defaults.isDefault(2)) palette.surfaceVariant else color(containerColor),
        if (defaults.isDefault(3)) palette.text else color(contentColor),
        if (defaults.isDefault(4)) 0.dp else elevation.dp,
        if (defaults.isDefault(5)) true else enabled,
        onClick,
    )
}

/** ContentFactory 4: the call's window flags (screen on, no screenshots). */
fun renderStatusBarEffect(@Suppress("UNUSED_PARAMETER") changed: Int, composer: Composer) =
    compose(composer) { CallWindowFlags() }
