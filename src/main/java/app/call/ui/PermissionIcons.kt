package app.call.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.ui.graphics.vector.ImageVector

// The icons of the permissions screen's rows (details): one per permission asked for.

/** The camera row. */
fun cameraIcon(): ImageVector = Icons.Filled.Videocam

/** The microphone row. */
fun microphoneIcon(): ImageVector = Icons.Filled.Mic

/** The notifications row. */
fun notificationsIcon(): ImageVector = Icons.Filled.Notifications
