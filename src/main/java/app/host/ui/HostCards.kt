package app.host.ui

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.support.RunnerAction
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.call.ui.CallTarget
import app.call.ui.HostCardAction
import app.call.ui.HostCardAction2
import app.core.SessionManager
import app.ui.ActionRunner
import app.ui.BodyText
import app.ui.ColorTile
import app.ui.LocalPalette
import app.ui.ReportOptions
import app.ui.collectState
import app.ui.muted
import app.ui.online
import app.ui.primary
import app.ui.rememberActionRunner
import app.ui.surface
import app.ui.text
import com.valvofen.core.api.HostCard

/*
 * What the host screens share: a host's card with its call buttons, its live status, and the
 * start of a call from a call button.
 */

/**
 * [card]'s status as shown now: the latest presence update realtime brought for the host, else
 * the status the card was loaded with.
 */
@Composable
fun liveStatus(card: HostCard): String {
    val presence by collectState(SessionManager.realtime.hostPresence)
    return presence[card.id]?.status ?: card.status
}

/**
 * A host in a list: photo, name and age, rating, languages and rates; a tap opens the host
 * ([HostCardAction] hands on the id), the call buttons the host accepts build a [CallTarget]
 * ([HostCardAction2] 2 audio, 3 video) for [onCall].
 */
@Composable
fun HostCardTile(card: HostCard, onOpen: (String) -> Unit, onCall: (CallTarget) -> Unit, modifier: Modifier = Modifier) {
    val palette = LocalPalette.current
    val status = liveStatus(card)
    Column(
        modifier.width(160.dp).clip(RoundedCornerShape(16.dp)).background(palette.surface)
            .clickable { HostCardAction({ id -> onOpen(id as String) }, card, 0).invoke() },
    ) {
        ColorTile(card.photoUrl, card.displayName, Modifier.fillMaxWidth().height(150.dp), card.id)
        Column(Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                "${card.displayName}, ${card.age}",
                color = palette.text, fontWeight = FontWeight.SemiBold, fontSize = 15.sp,
                maxLines = 1, overflow = TextOverflow.Ellipsis,
            )
            StatusLine(status, card)
            BodyText(ReportOptions.languageLabel(card.languages), fontSize = 12.sp)
            CallButtons(card, status, onCall)
        }
    }
}

/** The status word (online in green) and the rating with its count. */
@Composable
fun StatusLine(status: String, card: HostCard) {
    val palette = LocalPalette.current
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(
            status.lowercase().replaceFirstChar { it.uppercase() },
            color = if (status == "ONLINE") palette.online else palette.muted, fontSize = 12.sp,
        )
        Icon(Icons.Filled.Star, contentDescription = null, tint = Color(palette.gold.toULong()), modifier = Modifier.width(12.dp))
        Text("%.1f (%d)".format(card.rating, card.ratingCount), color = palette.muted, fontSize = 12.sp)
    }
}

/**
 * The audio and video call buttons with their rates, each shown only when the host takes that
 * kind of call; they are enabled only while the host is online, as the server refuses a call to
 * a host who is not. The buttons are small, so that both rates fit on a card's one line.
 */
@Composable
fun CallButtons(card: HostCard, status: String, onCall: (CallTarget) -> Unit) {
    val palette = LocalPalette.current
    val online = status == "ONLINE"
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (card.accepts.audio) {
            IconButton(onClick = { HostCardAction2({ t -> onCall(t as CallTarget) }, card, 2).invoke() }, Modifier.size(28.dp), enabled = online) {
                Icon(Icons.Filled.Call, contentDescription = "Audio call", tint = if (online) palette.primary else palette.muted)
            }
            BodyText("${card.prices.audioPerMin}/min", fontSize = 12.sp)
        }
        if (card.accepts.video) {
            IconButton(onClick = { HostCardAction2({ t -> onCall(t as CallTarget) }, card, 3).invoke() }, Modifier.size(28.dp), enabled = online) {
                Icon(Icons.Filled.Videocam, contentDescription = "Video call", tint = if (online) palette.primary else palette.muted)
            }
            BodyText("${card.prices.videoPerMin}/min", fontSize = 12.sp)
        }
    }
}

/**
 * What a call button does: asks for the microphone (and the camera for video) when not yet
 * granted, then starts the call through the call engine with [source] as the call's source tag,
 * and runs [onStarted] once the call is ringing. A call already in progress, a host who is busy
 * or not taking the call type get a message; too few coins run [onTopUp]. As the app's other
 * call buttons do, the call goes ahead whatever the permission answer: the call screen shows
 * what is missing.
 */
@Composable
fun rememberStartCall(source: String, onStarted: () -> Unit, onTopUp: () -> Unit): (CallTarget) -> Unit {
    val runner = rememberActionRunner()
    val context = LocalContext.current
    val pending = remember { mutableStateOf<CallTarget?>(null) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        pending.value?.let { startCall(runner, it, source, onStarted, onTopUp) }
        pending.value = null
    }
    return { target ->
        val permissions = if (target.video) arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA) else arrayOf(Manifest.permission.RECORD_AUDIO)
        when {
            SessionManager.callController().isInCall -> runner.showMessage("You're already in a call.")
            permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED } ->
                startCall(runner, target, source, onStarted, onTopUp)
            else -> {
                pending.value = target
                launcher.launch(permissions)
            }
        }
    }
}

/** Starts the call to [target]: the engine creates it on the server, joins and rings. */
private fun startCall(runner: ActionRunner, target: CallTarget, source: String, onStarted: () -> Unit, onTopUp: () -> Unit) {
    runner.run(RunnerAction(onTopUp, runner, target, 7)) {
        SessionManager.requireCalls().startOutgoingCall(
            roomId = target.hostId, video = target.video, peerName = target.name, peerAvatar = target.avatar,
            rateLabel = "${target.ratePerMin} coins/min", peerUserId = source, peerProfileType = target.hostId,
        )
        onStarted()
    }
}
