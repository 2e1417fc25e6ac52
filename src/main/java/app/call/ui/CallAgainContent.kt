/*
 * Renders a past call's call-again pieces: the peer's avatar and a call icon tinted with the
 * palette's accent colour.
 */
package app.call.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.Avatar
import app.ui.LocalPalette
import app.ui.accLight
import com.valvofen.core.api.Call

@Composable
private fun CallAgainAvatar(c: Call) {
    Avatar(c.peer.avatarUrl, c.peer.displayName, 46)
}

@Composable
private fun CallAgainIcon(c: Call) {
    // Only a callType of exactly "VIDEO" shows the camera icon; any other value falls back to the
    // phone icon.
    Icon(
        if (c.callType == "VIDEO") Icons.Filled.Videocam else Icons.Default.Call,
        "Call ${c.peer.displayName} again",
        Modifier.size(18.dp),
        LocalPalette.current.accLight,
    )
}
