package app.call.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The content singleton of the reel's un-mute button (MuteButtonContent index 0, an IconButton
 * whose click sets muted to false): the muted speaker, labelled with the action it offers.
 */
object ButtonContentHolder {
    @JvmField
    val content: @Composable () -> Unit = {
        // White like MuteButtonContent's own icon: both sit on the reel's video.
        Icon(Icons.AutoMirrored.Filled.VolumeOff, contentDescription = "Unmute", tint = Color.White)
    }
}
